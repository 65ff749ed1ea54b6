/*
 * Extends the logged state model with a single back-press action that GiftActivity handles.
 */
package com.cysabex.view.gift

import com.cysabex.view.mvp.logged.LoggedStateModel

import etr.android.reamp.mvp.Action

class GiftActivityStateModel : LoggedStateModel() {
    val notifyBackPressedAction = Action<Boolean>()
}
