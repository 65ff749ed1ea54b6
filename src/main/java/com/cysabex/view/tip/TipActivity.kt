/*
 * Hosts the tip screen: the injected view wrapper supplies the state model and the presenter, and
 * each state change makes sure one TipFragment sits in the content container before the base class
 * handles the state.
 */
package com.cysabex.view.tip

import android.os.Bundle

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.logged.LoggedActivity

class TipActivity : LoggedActivity<TipActivityPresenter, TipActivityStateModel>() {

    private val viewWrapper = TipActivityViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the wrapper's lateinit fields are set before
        // the overrides below read them, since reading them earlier throws.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tip)
    }

    override fun onCreateStateModel(): TipActivityStateModel{
        return viewWrapper.stateModelInstance()
    }

    override fun onCreatePresenter(): TipActivityPresenter{
        return viewWrapper.presenterInstance()
    }

    override fun onStateChanged(sm: TipActivityStateModel){
        createFragment()
        super.onStateChanged(sm)
    }

    private fun createFragment(){
        val fragmentManager = supportFragmentManager
        // The null check keeps repeated state changes from stacking new fragments, and
        // executePendingTransactions applies the commit at once so the fragment exists before
        // super.onStateChanged runs.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            val fragment = TipFragment()
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.content, fragment, "TipFragment")
                    .commit()
            fragmentManager.executePendingTransactions()
        }
    }

}
