/*
 * Hosts the balance screen as a logged activity. It injects its view wrapper and takes its
 * presenter and state model from that wrapper. On each state change it makes sure a
 * BalanceFragment fills the content container.
 */
package com.cysabex.view.balance

import android.os.Bundle

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.logged.LoggedActivity

class BalanceActivity : LoggedActivity<BalanceActivityPresenter, BalanceActivityStateModel>() {
    private val viewWrapper = BalanceActivityViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, since reading a lateinit field that is still
        // unset throws.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_balance)
    }

    override fun onCreateStateModel(): BalanceActivityStateModel = viewWrapper.resolveStateModel()
    override fun onCreatePresenter(): BalanceActivityPresenter = viewWrapper.resolvePresenter()

    override fun onStateChanged(sm: BalanceActivityStateModel) {
        createFragment()
        super.onStateChanged(sm)
    }

    // Adds the balance fragment only if the container is still empty
    private fun createFragment() {
        val fm = this.supportFragmentManager

        var frag = fm.findFragmentById(R.id.content)
        if(frag == null){
            frag = BalanceFragment()
            fm.beginTransaction().replace(R.id.content, frag, "BalanceFragment").commit()
            // Running the pending replace right away means the next findFragmentById finds the
            // fragment, so later state changes do not add a second one.
            fm.executePendingTransactions()
        }
    }
}
