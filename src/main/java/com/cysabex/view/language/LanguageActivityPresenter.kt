/*
 * Presenter for the language activity; it only hands the base class its own injected wrapper.
 */
package com.cysabex.view.language

import com.cysabex.CysaBexApplication
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class LanguageActivityPresenter :
    LoggedActivityPresenter<LanguageActivityStateModel>() {
    private val presenterWrapper = LanguageActivityPresenterWrapper()

    init {
        // Injection in init fills the wrapper before getPresenterWrapper can return it.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper = presenterWrapper
}
