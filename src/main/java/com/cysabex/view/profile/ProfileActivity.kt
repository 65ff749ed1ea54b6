/*
 * Hosts the profile screen as a LoggedActivity subclass. The view wrapper is injected first, and
 * its lazily resolved state model and presenter are handed to the base class. Each state change
 * makes sure one ProfileFragment fills the content container before the base handling runs.
 */
package com.cysabex.view.profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.logged.LoggedActivity


class ProfileActivity
    : LoggedActivity<ProfileActivityPresenter, ProfileActivityStateModel>() {

    private val viewWrapper: ProfileActivityViewWrapper = ProfileActivityViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any use of the wrapper, because its
        // lateinit providers throw if they are read while still unset.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
    }

    override fun onCreateStateModel() = viewWrapper.resolvedStateModel

    override fun onCreatePresenter() = viewWrapper.resolvedPresenter

    override fun onStateChanged(sm: ProfileActivityStateModel) {

        createFragment()

        super.onStateChanged(sm)
    }

    private fun createFragment() {
        val fragmentManager = this.supportFragmentManager

        // Skipping when a fragment is already present stops repeated state changes, or a restored
        // instance, from stacking duplicate fragments.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            val fragment: Fragment = ProfileFragment()

            fragmentManager
                .beginTransaction()
                .replace(
                    R.id.content,
                    fragment,
                    "ProfileFragment"
                )
                .commit()

            // This makes the commit take effect at once, so the fragment is attached before
            // super.onStateChanged runs.
            fragmentManager.executePendingTransactions()
        }
    }

}
