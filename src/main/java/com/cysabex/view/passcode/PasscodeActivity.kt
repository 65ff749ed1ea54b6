/*
 * Hosts the passcode screen, keeps one PasscodeFragment in the content container and sends the
 * system back button through its presenter. A back press reaches the presenter, which sets the
 * back-pressed action and sends the state model. onStateChanged then hands the press to the
 * fragment's own presenter.
 */
package com.cysabex.view.passcode

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.mvp.logged.LoggedActivity

import etr.android.reamp.mvp.Action

class PasscodeActivity : LoggedActivity<PasscodeActivityPresenter, PasscodeActivityStateModel>() {

    private val viewWrapper: PasscodeActivityViewWrapper = PasscodeActivityViewWrapper()

    override fun onCreateStateModel(): PasscodeActivityStateModel = viewWrapper.stateModelInstance()

    override fun onCreatePresenter(): PasscodeActivityPresenter = viewWrapper.presenterInstance()


    public override fun onCreate(savedInstanceState: Bundle?) {

        // Injection comes before super.onCreate, so the lateinit wrapper fields are already set if
        // the base class asks for the presenter or state model during its own onCreate.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_passcode)
    }

    override fun onStateChanged(sm: PasscodeActivityStateModel) {

        // Runs on every state change, but it adds the fragment only while the container is empty.
        createFragment()

        checkBackButton(sm.notifyBackPressedAction)

        super.onStateChanged(sm)
    }

    private fun checkBackButton(action: Action<Boolean>) {
        if (!action.hasAction()) {
            return
        }

        notifyBackPressed(action.get())
    }

    private fun notifyBackPressed(get: Boolean) {
        //get passcode screens fragment from container
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.content)

        if (fragment != null) {
            // The content container is expected to hold a PasscodeFragment; any other fragment
            // type makes this cast throw.
            val passcodeFragment = fragment as PasscodeFragment
            if (passcodeFragment.getPresenter() != null) {
                passcodeFragment.getPresenter()!!.onBackPressed()
            }
        }
    }

    private fun createFragment() {
        val fragmentManager = supportFragmentManager

        val container = fragmentManager.findFragmentById(R.id.content)

        if (container == null) {
            val passcodeFragment: PasscodeFragment = PasscodeFragment()

            fragmentManager.beginTransaction()
                    .replace(R.id.content, passcodeFragment, "PasscodeFragment")
                    .commit()

            // Running the commit at once lets findFragmentById see the new fragment in this same
            // pass, which checkBackButton relies on right after.
            fragmentManager.executePendingTransactions()
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
