/*
 * Hosts the add-profile flow in a single content container, first showing the add-profile fragment
 * and switching to a two-factor step when asked. Presenter and state model come from an injected
 * view wrapper. Back from the two-factor step returns to the first fragment instead of leaving.
 */
package com.cysabex.view.add

import android.os.Bundle

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.auth.two_factor_auth.TwoFactorAuthFragment
import com.cysabex.view.mvp.logged.LoggedActivity

class AddProfileActivity : LoggedActivity<AddProfileActivityPresenter, AddProfileActivityStateModel>() {

    private val viewWrapper = AddProfileActivityViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because onCreatePresenter and onCreateStateModel read the
        // wrapper's lateinit fields, which throw if read before injection.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_profile)
        createFragment()
    }

    override fun onCreateStateModel(): AddProfileActivityStateModel {

        return viewWrapper.getStateModel()
    }

    override fun onStateChanged(sm: AddProfileActivityStateModel) {
        // Nothing to update for this screen
    }

    override fun onCreatePresenter(): AddProfileActivityPresenter {
        return viewWrapper.getPresenter()
    }

    private fun createFragment() {
        val fragmentManager = supportFragmentManager
        val addProfileFragment = AddProfileFragment()

        fragmentManager.beginTransaction()
            .replace(R.id.content, addProfileFragment, "AddProfileFragment").commit()

        // Runs the commit at once, so the fragment is attached when this returns.
        fragmentManager.executePendingTransactions()
    }

    /**
     * Replaces the content under the tag that onBackPressed looks for.
     */
    fun createTwoFactorAuthFragment() {

        val fragmentManager = supportFragmentManager
        val twoFactorAuthFragment = TwoFactorAuthFragment()

        fragmentManager.beginTransaction().replace(R.id.content, twoFactorAuthFragment, "TwoFactorAuthFragment").commit()
        fragmentManager.executePendingTransactions()
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager

        // Replace transactions skip the back stack, so back from the two-factor step rebuilds the
        // add-profile fragment by hand.
        if (fragmentManager.findFragmentByTag("TwoFactorAuthFragment") != null) {

            createFragment()
            return
        }

        super.onBackPressed()
    }
}
