package com.cysabex.view.welcome

import android.os.Bundle
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.base.BaseActivity

class WelcomeActivity : BaseActivity<WelcomeActivityPresenter, WelcomeActivityStateModel>() {
    private val LoginActivityViewWrapper = WelcomeActivityViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject before super.onCreate so the wrapper's Lazy fields are set if the base class asks
        // for the presenter or state model there.
        CysaBexApplication.viewUtilityComponent.inject(LoginActivityViewWrapper)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
    }

    override fun onCreateStateModel() = LoginActivityViewWrapper.welcomeActivityStateModel

    override fun onCreatePresenter() = LoginActivityViewWrapper.welcomeActivityPresenter

    override fun onStateChanged(stateModel: WelcomeActivityStateModel) {
        createFragment()
    }

    private fun createFragment() {
        // Adds the fragment only when none is in the container, so a restored fragment is kept
        // after recreation.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val loginFragment = WelcomeFragment()

            supportFragmentManager.beginTransaction()
                .replace(R.id.content, loginFragment, WelcomeFragment.TAG)
                .commit()
            // Runs the commit right away so the fragment is attached before onStateChanged
            // returns.
            supportFragmentManager.executePendingTransactions()
        }
    }
}
