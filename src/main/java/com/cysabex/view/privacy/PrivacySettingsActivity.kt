/*
 * Hosts the privacy settings screen for a logged-in user by placing one PrivacySettingsFragment
 * into its content container. The presenter and state model come from an injected view wrapper, so
 * injection has to run before either factory method is called. On each state change the activity
 * first makes sure the fragment exists, then passes the state on to the base class.
 */
package com.cysabex.view.privacy

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.logged.LoggedActivity

class PrivacySettingsActivity : LoggedActivity<PrivacySettingsActivityPresenter, PrivacySettingsActivityStateModel>() {

    //region DATA

    private val viewWrapper: PrivacySettingsActivityViewWrapper = PrivacySettingsActivityViewWrapper()

    //endregion

    //region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because the factory methods below read
        // lateinit fields that throw if they are still unset.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
    }
    //endregion

    //region OVERRIDDEN

    override fun onCreateStateModel(): PrivacySettingsActivityStateModel {
        return viewWrapper.stateModelInstance()
    }

    override fun onCreatePresenter(): PrivacySettingsActivityPresenter {
        return viewWrapper.presenterInstance()
    }

    /**
     * The fragment is ensured before the base class handles the state, so it exists by then.
     */
    override fun onStateChanged(sm: PrivacySettingsActivityStateModel) {
        createFragment()
        super.onStateChanged(sm)
    }

    //endregion

    //region CONTENT

    private fun createFragment() {

        fun PrivacySettingsFragment.commit(fm: FragmentManager, tag: String, containerViewId: Int) {
            fm.beginTransaction()
                .replace(containerViewId, this, tag)
                .commit()
            // Running the transaction at once means the next findFragmentById call sees the
            // fragment.
            fm.executePendingTransactions()
        }

        val fm = supportFragmentManager

        // This runs on every state change, and a fragment restored after recreation also fills the
        // container, so returning here stops duplicates.
        if (fm.findFragmentById(R.id.content) != null) return

        PrivacySettingsFragment().commit(fm, PrivacySettingsFragment.FRAGMENT_TAG, R.id.content)
    }

    //endregion
}
