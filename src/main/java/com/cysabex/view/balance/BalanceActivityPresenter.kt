/*
 * Balance presenter that adds nothing to the logged base presenter beyond supplying its own
 * wrapper.
 */
package com.cysabex.view.balance

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class BalanceActivityPresenter : LoggedActivityPresenter<BalanceActivityStateModel>() {

    private val presenterWrapper: BalanceActivityPresenterWrapper = BalanceActivityPresenterWrapper()

    /**
     * Injecting in init fills the wrapper before getPresenterWrapper can return it.
     */
    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper = presenterWrapper
}
