/*
 * Supplies the logged-in base presenter with this screen's own wrapper, injected when the
 * presenter is built.
 */
package com.cysabex.view.add

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class AddProfileActivityPresenter : LoggedActivityPresenter<AddProfileActivityStateModel>() {

    private val presenterWrapper = AddProfileActivityPresenterWrapper()

    init {
        // Done at construction, so the wrapper is filled before getPresenterWrapper hands it out.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper = presenterWrapper
}
