/*
 * Logged-in activity that hosts a single SectionsFragment in R.id.content and adds it the first
 * time state changes. Back presses first close an active search in that fragment. New intents pass
 * their page extra on to the fragment's presenter.
 */
package com.cysabex.view.sections

import android.content.Intent
import android.os.Bundle

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.logged.LoggedActivity
import com.cysabex.view.navigation.SectionsNavigationUnit

class SectionsActivity : LoggedActivity<SectionsActivityPresenter, SectionsActivityStateModel>() {

    private var sectionsViewWrapper = SectionsActivityViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The wrapper must be injected before onCreateStateModel or onCreatePresenter run, since
        // both read its lateinit fields.
        CysaBexApplication.viewUtilityComponent.inject(sectionsViewWrapper)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sections)
    }

    override fun onCreateStateModel(): SectionsActivityStateModel {
        return sectionsViewWrapper.getSectionsActivityStateModel()
    }

    override fun onCreatePresenter(): SectionsActivityPresenter {
        return sectionsViewWrapper.getSectionsActivityPresenter()
    }

    override fun onStateChanged(sm: SectionsActivityStateModel) {
        // The fragment is created before the base class handles the new state.
        createFragment()
        super.onStateChanged(sm)
    }

    private fun createFragment() {
        // The null check stops repeated state changes from replacing the existing fragment.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val fragment = SectionsFragment()
            supportFragmentManager.beginTransaction().replace(R.id.content, fragment, "SectionsFragment").commit()
            // Running the commit right away attaches the fragment synchronously, so lookups by id
            // or by the "SectionsFragment" tag find it at once.
            supportFragmentManager.executePendingTransactions()
        }
    }

    override fun onBackPressed() {
        // While a search is active, back cancels it and the activity stays open.
        if (checkSelectionsSearch()) return

        super.onBackPressed()
    }

    private fun checkSelectionsSearch(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("SectionsFragment") as SectionsFragment?
        if (fragment != null && fragment.isSearchEnabled()) {
            fragment.presenter.cancelSearchClicked()
            return true
        }

        return false
    }

    override fun onNewIntent(intent: Intent?) {
        // A null intent is ignored. If no fragment is attached yet, the page is dropped.
        if (intent == null) {
            return
        }
        val page = intent.getSerializableExtra("EXTRA_PAGE") as SectionsNavigationUnit.SectionPage
        val fragment = supportFragmentManager.findFragmentById(R.id.content) as SectionsFragment?

        if (fragment != null) {
            fragment.presenter.onNewIntent(page)
        }
    }
}
