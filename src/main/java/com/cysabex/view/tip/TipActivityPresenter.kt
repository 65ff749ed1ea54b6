/*
 * Activity presenter that adds only a wrapper, injected once at construction and returned to the
 * logged base class on request.
 */
package com.cysabex.view.tip

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class TipActivityPresenter: LoggedActivityPresenter<TipActivityStateModel>() {

    private val presenterWrapper = TipActivityPresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper = presenterWrapper

}
