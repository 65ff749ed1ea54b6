/*
 * Holds the return-screen key, which starts empty until the activity sets it.
 */
package com.cysabex.view.auth

import com.cysabex.view.mvp.base.BaseStateModel

class AuthActivityStateModel : BaseStateModel() {
    var returnTo: String = ""
}
