/*
 * Shows the passcode header and a child container whose content the state model picks. Each state
 * change can swap in an enter, add or settings fragment, or pop one entry off the child back
 * stack. The view wrapper is injected ahead of super.onCreate and supplies the presenter, state
 * model and dialog factory. Back-icon clicks go to the presenter.
 */
package com.cysabex.view.passcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment
import com.cysabex.view.passcode.add.AddPasscodeFragment
import com.cysabex.view.passcode.enter.EnterPasscodeFragment
import com.cysabex.view.passcode.settings.PasscodeSettingsFragment

import etr.android.reamp.mvp.Action
import etr.android.reamp.mvp.ReampPresenter

class PasscodeFragment : BaseFragment<PasscodeFragmentPresenter, PasscodeFragmentStateModel>() {

    companion object {
        const val FRAGMENT_TAG = "PasscodeFragment"
        private const val TAG = "PasscodeFragment"
        private const val TAG_DIALOG = TAG + ".Dialog"
    }

    private val viewWrapper: PasscodeFragmentViewWrapper = PasscodeFragmentViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {

        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        
        super.onCreate(savedInstanceState)
    }

    //the factory always comes from the injected wrapper, assigned values are ignored
    override var dialogFactory: DialogFactory
        get() = viewWrapper.dialogFactoryValue
        set(value) {}

    override fun onCreatePresenter(): ReampPresenter<PasscodeFragmentStateModel> =
            viewWrapper.presenterValue

    override fun onCreateStateModel(): PasscodeFragmentStateModel = viewWrapper.stateModelValue

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_passcode, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! assumes the presenter already exists by the time the view is created.
        requireView().findViewById<ImageView>(R.id.backIv)
                .setOnClickListener { _ -> getPresenter()!!.backClicked()}

        val logText =requireView().findViewById<TextView>(R.id.title)

        logText.text = getString(R.string.passcode_lock)
    }

    override fun onStateChanged(sm: PasscodeFragmentStateModel) {

        // The add action is handled before the pop action, so if both are set in one state, the
        // pop acts on the stack the new fragment left behind.
        checkAddFragmentAction(sm.addFragmentAction)

        checkPopStackBackAction(sm.popStackBackAction)

        super.onStateChanged(sm)
    }

    private fun checkAddFragmentAction(action: Action<PasscodeFragmentStateModel.FragmentToShow?>) {
        if (!action.hasAction()) {
            return
        }

        val fragmentToShow : PasscodeFragmentStateModel.FragmentToShow? = action.get()

        when(fragmentToShow) {
            // These first three targets clear the child back stack and are not added to it, so
            // each becomes the bottom screen; a later popStackBack then finds no entries and
            // finishes the activity. A null value goes to the else branch.
            PasscodeFragmentStateModel.FragmentToShow.EnterCurrentPasscode ->
                addFragment(EnterPasscodeFragment.instance(2), false, true)
            PasscodeFragmentStateModel.FragmentToShow.AddPasscode ->
                addFragment(AddPasscodeFragment(), false, true)
            PasscodeFragmentStateModel.FragmentToShow.PasscodeSettings ->
                addFragment(PasscodeSettingsFragment(), false, true)
            // These enter screens are pushed without clearing, so popStackBack returns to whatever
            // was shown before them.
            PasscodeFragmentStateModel.FragmentToShow.EnterPasscode ->
                addFragment(EnterPasscodeFragment.instance(1), true, false)
            else ->
                addFragment(EnterPasscodeFragment.instance(3), true, false)
        }
    }

    private fun addFragment(fragment: Fragment, addToBackStack: Boolean, clearStack: Boolean) {
        val fragmentManager = childFragmentManager

        if (clearStack) {
            //clear all fragments from stack
            val backStackManager = childFragmentManager

            val count = backStackManager.backStackEntryCount

            // The inclusive range makes count + 1 attempts, for example 3 for 2 entries. Once the
            // stack is empty, popBackStackImmediate returns false and changes nothing.
            for (i in 0..count) {
                fragmentManager.popBackStackImmediate()
            }
        }

        // replace removes whatever passcodeContainer held. Without a back-stack entry, that
        // earlier fragment cannot be brought back by a pop.
        val fragmentTransaction = fragmentManager.beginTransaction()
                .replace(R.id.passcodeContainer, fragment)

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null)
        }

        fragmentTransaction.commit()

        // Running the commit at once makes the new fragment and back-stack count visible before
        // checkPopStackBackAction runs in the same state change.
        fragmentManager.executePendingTransactions();
    }

    private fun checkPopStackBackAction(action: Action<Boolean>) {

        if (!action.hasAction()) {
            return
        }

        if (action.get()) {
            popStackBack()
        }
    }

    private fun popStackBack() {
        val childFragmentManager: FragmentManager = childFragmentManager

        // Back walks the child stack first, and the host activity finishes only when that stack is
        // empty. activity!! throws if the fragment is no longer attached.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStackImmediate()
        } else {
            activity!!.finish()
        }
    }
}
