/*
 * Hosts the language screen. It injects its view wrapper and takes the presenter and state model
 * from it. On each state change it makes sure one LanguageFragment fills the content container.
 * Back presses go to that fragment's presenter when the fragment exists.
 */
package com.cysabex.view.language

import android.os.Bundle

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.logged.LoggedActivity

class LanguageActivity :
        LoggedActivity<LanguageActivityPresenter, LanguageActivityStateModel>() {
    private val viewWrapper = LanguageActivityViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so the Lazy providers in viewWrapper are set if the base
        // class asks for the presenter or state model during it.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
    }

    override fun onCreateStateModel(): LanguageActivityStateModel =
            viewWrapper.getLanguageActivityStateModel()

    override fun onCreatePresenter(): LanguageActivityPresenter =
            viewWrapper.getLanguageActivityPresenter()

    override fun onStateChanged(sm: LanguageActivityStateModel) {
        createFragment()
        super.onStateChanged(sm)
    }

    override fun onBackPressed() {
        val fragment =
                supportFragmentManager.findFragmentById(R.id.content) as LanguageFragment?
        if (fragment == null) {
            super.onBackPressed()
        } else {
            fragment.presenter.backClicked()
        }
    }

    private fun createFragment() {
        // Adds the fragment only when the container is empty, so later state changes, or a
        // fragment restored after recreation, are left alone.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val fragment = LanguageFragment()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content, fragment, LanguageFragment.FRAGMENT_TAG)
                    .commit()
            supportFragmentManager.executePendingTransactions()
        }
    }
}
