/*
 * Presenter for GiftActivity; its wrapper is injected at construction and handed to the logged
 * base class.
 */
package com.cysabex.view.gift

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class GiftActivityPresenter : LoggedActivityPresenter<GiftActivityStateModel>() {

    private val presenterWrapper = GiftActivityPresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper {
        return presenterWrapper
    }

    fun onBackPressed() {
        // Raises the back-press flag and pushes the state to the view, where GiftActivity passes
        // it on to the fragment.
        stateModel.notifyBackPressedAction.set(true)
        sendStateModel()
    }

}
