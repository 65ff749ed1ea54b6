/*
 * Hosts the banned-contacts fragment inside a logged activity. An injected view wrapper supplies
 * the presenter and state model through Dagger Lazy providers.
 */
package com.cysabex.view.banned

import android.os.Bundle

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.logged.LoggedActivity

class BannedContactsActivity : LoggedActivity<BannedContactsActivityPresenter, BannedContactsActivityStateModel>() {

    private val viewWrapper = BannedContactsActivityViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because the resolve methods below read lateinit fields
        // that stay empty until injection fills them.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banned)
    }

    override fun onCreateStateModel() = viewWrapper.resolveStateModel()

    override fun onCreatePresenter() = viewWrapper.resolvePresenter()

    override fun onStateChanged(sm: BannedContactsActivityStateModel) {
        // Called on every state change. The null check in createFragment keeps this to a single
        // fragment instance.
        createFragment()
        super.onStateChanged(sm)
    }

    private fun createFragment() {

        val fm = supportFragmentManager
        val existingFragment = fm.findFragmentById(R.id.content)

        if (existingFragment == null) {

            val fragment = BannedContactsFragment()
            fm.beginTransaction().replace(R.id.content, fragment, BannedContactsFragment.FRAGMENT_TAG).commit()
            // Runs the commit at once, so the fragment is in place before this state change
            // finishes.
            fm.executePendingTransactions()
        }
    }
}
