/*
 * Holds the one-off actions BaseFragment checks: error text, request failure, fatal error and
 * logout flags.
 */
package com.cysabex.view.mvp.base

import etr.android.reamp.mvp.Action
import etr.android.reamp.mvp.SerializableStateModel

abstract class BaseStateModel : SerializableStateModel() {
    var error: Action<String> = Action()
    var requestError: Action<Boolean> = Action()
    val fatalErrorAction: Action<Boolean> = Action()
    val logoutAction: Action<Boolean> = Action()
}
