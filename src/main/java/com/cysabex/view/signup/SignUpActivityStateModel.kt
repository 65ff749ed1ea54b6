/*
 * State holding the sign-up URL that the presenter sets for the view.
 */
package com.cysabex.view.signup

import com.cysabex.view.mvp.base.BaseStateModel
import etr.android.reamp.mvp.Action

class SignUpActivityStateModel : BaseStateModel() {

    val loginUrl = Action<String>()
}
