/*
 * Profile presenter that adds only its own wrapper, which is filled through the application's
 * presenter component when the presenter is built.
 */
package com.cysabex.view.profile

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class ProfileActivityPresenter : LoggedActivityPresenter<ProfileActivityStateModel>() {


    private val presenterWrapper: ProfileActivityPresenterWrapper =
        ProfileActivityPresenterWrapper()

    /**
     * Returns the single wrapper instance that was injected in init.
     */
    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper = presenterWrapper

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }
}
