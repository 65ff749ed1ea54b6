/*
 * Hosts the notifications settings screen. The activity gets its presenter and state model from an
 * injected wrapper. On each state change it makes sure the notifications fragment sits in the
 * content container, then passes the state on.
 */
package com.cysabex.view.notifications

import android.os.Bundle

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.logged.LoggedActivity

class NotificationsActivity : LoggedActivity<NotificationsActivityPresenter, NotificationsActivityStateModel>() {

    private val viewWrapper = NotificationsActivityViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the wrapper's lateinit fields throw until it has run.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passcode)
    }

    override fun onCreateStateModel(): NotificationsActivityStateModel {
        return viewWrapper.stateModelInstance()
    }

    override fun onCreatePresenter(): NotificationsActivityPresenter {
        return viewWrapper.presenterInstance()
    }


    override fun onStateChanged(sm: NotificationsActivityStateModel) {
        createFragment()
        super.onStateChanged(sm)
    }

    /**
     * Adds the fragment only when the container is empty, so repeated state changes keep a single
     * instance; executePendingTransactions applies the commit at once instead of later.
     */
    private fun createFragment(){
        val fm = supportFragmentManager
        if (fm.findFragmentById(R.id.content) == null) {
            val newPasscodeFragment = NotificationsFragment()
            fm.beginTransaction()
                .replace(R.id.content, newPasscodeFragment, NotificationsFragment.FRAGMENT_TAG)
                .commit()
            fm.executePendingTransactions()
        }
    }
}
