/*
 * Logged activity presenter for the banned screen. It injects its own
 * BannedActivityPresenterWrapper when constructed and hands it to the base class through
 * getPresenterWrapper.
 */
package com.cysabex.view.banned

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class BannedContactsActivityPresenter : LoggedActivityPresenter<BannedContactsActivityStateModel>() {

    private val presenterWrapper = BannedActivityPresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper = presenterWrapper
}
