/*
 * Presenter for SectionsActivity whose behaviour comes from LoggedActivityPresenter. It supplies
 * its own wrapper, which is injected as soon as the presenter is built.
 */
package com.cysabex.view.sections

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class SectionsActivityPresenter : LoggedActivityPresenter<SectionsActivityStateModel>() {

    private val presenterWrapper: SectionsActivityPresenterWrapper = SectionsActivityPresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper {
        return presenterWrapper
    }
}
