/*
 * Hosts the gift screen for a logged-in user, placing one GiftFragment in the content container.
 * The back key goes to the presenter instead of the default handling, and the presenter sets a
 * flag in the state model. onStateChanged then passes the back press on to the fragment's
 * presenter, so the fragment decides what back does.
 */
package com.cysabex.view.gift

import android.os.Bundle

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.logged.LoggedActivity

import etr.android.reamp.mvp.Action

class GiftActivity : LoggedActivity<GiftActivityPresenter, GiftActivityStateModel>() {

    private val viewWrapper = GiftActivityViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the wrapper's Lazy fields are set before the
        // state model or presenter can be requested.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift)
    }

    override fun onCreateStateModel(): GiftActivityStateModel {
        return viewWrapper.stateModelInstance()
    }

    override fun onCreatePresenter(): GiftActivityPresenter {
        return viewWrapper.presenterInstance()
    }

    /**
     * super is not called, so the activity never finishes from here directly.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onStateChanged(stateModel: GiftActivityStateModel) {
        createFragment()

        checkBackButton(stateModel.notifyBackPressedAction)
    }

    private fun createFragment() {
        val fm = supportFragmentManager
        var fragment = fm.findFragmentById(R.id.content)
        if (fragment == null) {
            fragment = GiftFragment()
            fm.beginTransaction().replace(
                R.id.content,
                fragment,
                GiftFragment.FRAGMENT_TAG
            )
                .commit()
            // Running the commit now makes the fragment findable by id within this same state
            // update, which notifyBackPressed relies on.
            fm.executePendingTransactions()
        }
    }

    private fun checkBackButton(action: Action<Boolean>) {
        if (!action.hasAction()) return

        val notify = action.get()
        notifyBackPressed(notify)
    }

    private fun notifyBackPressed(notify: Boolean) {
        val fm = supportFragmentManager
        val giftFragment = fm.findFragmentById(R.id.content)
        if (giftFragment != null) {
            val presenter = (giftFragment as GiftFragment).presenter
            presenter?.onBackPressed()
        }
    }

}
