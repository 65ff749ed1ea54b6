package com.cysabex.view.mvp.logged

import com.cysabex.view.mvp.base.BaseStateModel

import etr.android.reamp.mvp.Action

/**
 * State model for logged activity
 */
abstract class LoggedStateModel : BaseStateModel() {

    /**
     * Set to true by the presenter when the user changes and consumed once by LoggedActivity.
     */
    val userChangedAction = Action<Boolean>()
}
