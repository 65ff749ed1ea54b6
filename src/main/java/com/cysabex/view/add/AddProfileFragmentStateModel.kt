/*
 * Holds the screen state that the presenter edits and sends to the view. barcodeDisplayValue stays
 * null until a scan returns a value.
 */
package com.cysabex.view.add

import com.cysabex.view.mvp.base.BaseStateModel

import etr.android.reamp.mvp.Action

class AddProfileFragmentStateModel : BaseStateModel() {
    var login = ""
    var password = ""
    var credentialsError: Boolean = false
    var showProgress = false
    val twoFactorAuthAction = Action<Boolean>()
    var barcodeDisplayValue : String? = null
}
