/*
 * Screen state that the presenter writes and the view reads: plain fields for persistent values,
 * and Action fields for signals the presenter raises.
 */
package com.cysabex.view.auth

import com.cysabex.view.mvp.base.BaseStateModel

import etr.android.reamp.mvp.Action

class AuthFragmentStateModel : BaseStateModel() {
    var showProgress = false

    var login = ""
    var password = ""

    var credentialsError = false

    /**
     * Stays null until a scanner result arrives in onResult.
     */
    var barcodeDisplayValue: String? = null

    val keyboardOpenedAction = Action<Boolean>()
    var keyboardOpened = false

    val twoFactorAuthAction = Action<Boolean>()
    val openKeyboardAction = Action<Boolean>()

}
