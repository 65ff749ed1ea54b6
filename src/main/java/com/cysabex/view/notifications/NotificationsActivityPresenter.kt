/*
 * Presenter for the notifications activity that adds no behaviour of its own. It injects a
 * dedicated wrapper when constructed and hands it to the logged base presenter through
 * getPresenterWrapper.
 */
package com.cysabex.view.notifications

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class NotificationsActivityPresenter : LoggedActivityPresenter<NotificationsActivityStateModel>() {

    private val presenterWrapper: NotificationsActivityPresenterWrapper = NotificationsActivityPresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper {
        return presenterWrapper
    }

}
