/*
 * Shows the passcode settings screen, with buttons that turn the passcode off or start changing
 * it. Each click is forwarded to the presenter. The presenter, state model and dialog factory all
 * come from a wrapper that is filled by injection in onCreate. When a state update carries a
 * change-passcode request, the fragment finds the fragment tagged "PasscodeFragment" in the
 * activity's fragment manager and calls its changePasscodeClicked. The change flow itself then
 * runs in that other fragment.
 */
package com.cysabex.view.passcode.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment
import com.cysabex.view.passcode.PasscodeFragment

import etr.android.reamp.mvp.Action
import etr.android.reamp.mvp.ReampPresenter

class PasscodeSettingsFragment : BaseFragment<
        PasscodeSettingsFragmentPresenter, PasscodeSettingsFragmentStateModel>()
{
    companion object {
        const val FRAGMENT_TAG = "PasscodeSettingsFragment"
        private const val TAG = FRAGMENT_TAG
    }

    private val viewWrapper = PasscodeSettingsFragmentViewWrapper()

    // region Dagger Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so that the wrapper's Lazy fields are set before
        // base-class code can ask for the presenter, state model or dialog factory.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }
    // endregion

    // region BaseFragment Methods
    // The dialog factory always comes from the injected wrapper; assignments are ignored.
    override var dialogFactory: DialogFactory
        get() = viewWrapper.getDialogFactoryInstance()
        set(value) {}

    override fun onCreatePresenter(): ReampPresenter<PasscodeSettingsFragmentStateModel> {
        return viewWrapper.getPresenterInstance()
    }

    override fun onCreateStateModel(): PasscodeSettingsFragmentStateModel {
        return viewWrapper.getStateModelInstance()
    }
    // endregion

    // region Fragment Lifecycle Methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_passcode_settings, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.turnPasscodeOffButton)
            .setOnClickListener { presenter.turnPasscodeOffButtonClicked() }
        requireView().findViewById<TextView>(R.id.changePasscodeButton)
            .setOnClickListener { presenter.changePasscodeButtonClicked() }
    }
    // endregion

    // region Public Methods
    override fun onStateChanged(sm: PasscodeSettingsFragmentStateModel) {
        checkChangePasscodeAction(sm.changePasscodeAction)
        super.onStateChanged(sm)
    }
    // endregion

    // region Private Methods
    private fun checkChangePasscodeAction(action: Action<Boolean>) {
        // Only an Action that has been set carries a request. Otherwise the update goes straight
        // to the base handler.
        if (!action.hasAction()) { return }
        if (action.get() == true) {
            // activity!! throws if the fragment is detached. If no fragment has that tag, or it is
            // not a PasscodeFragment, or it has no presenter, the request is dropped without
            // notice.
            val fragment = activity!!.supportFragmentManager.findFragmentByTag("PasscodeFragment")
            if (fragment is PasscodeFragment && fragment.presenter != null) {
                fragment.presenter.changePasscodeClicked()
            }
        }
    }
    // endregion
}
