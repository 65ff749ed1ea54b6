/*
 * Shows a screen with one button that asks for the passcode to be turned on, and passes that
 * request to a PasscodeFragment found in the same activity. A click goes to the presenter, which
 * sets the state model's turnOnAction and sends the model back. onStateChanged then sees the
 * pending action and calls passcodeTurnedOn on that fragment's presenter. The presenter, state
 * model and dialog factory all come from the injected view wrapper.
 */
package com.cysabex.view.passcode.add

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

class AddPasscodeFragment :
    BaseFragment<AddPasscodeFragmentPresenter, AddPasscodeFragmentStateModel>() {

    companion object {
        private const val TAG = "AddPasscodeFragment"
        const val FRAGMENT_TAG = TAG
    }

    private val viewWrapper = AddPasscodeFragmentViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the wrapper's lateinit fields are already set
        // if the base class asks the factory methods below for instances.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)

        super.onCreate(savedInstanceState)
    }

    /**
     * The setter is empty, so assignments are dropped and every read returns the wrapper's lazily
     * created factory.
     */
    override var dialogFactory: DialogFactory
        get() {
            return viewWrapper.dialogFactoryInstance()
        }
        set(value) {}

    override fun onCreatePresenter(): ReampPresenter<AddPasscodeFragmentStateModel> {
        return viewWrapper.presenterInstance()
    }

    override fun onCreateStateModel(): AddPasscodeFragmentStateModel {
        return viewWrapper.stateModelInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_passcode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.turnPasscodeButton).setOnClickListener {
            presenter.turnPasscodeButtonClicked()
        }
    }

    override fun onStateChanged(sm: AddPasscodeFragmentStateModel) {
        checkTurnPasscodeAction(sm.turnOnAction)

        super.onStateChanged(sm)
    }

    private fun checkTurnPasscodeAction(action: Action<Boolean>) {
        if (!action.hasAction()) {
            return
        }

        if (action.get()) {
            // If no fragment has this tag, or it is not a PasscodeFragment, nothing further
            // happens.
            val fragment = activity!!.supportFragmentManager.findFragmentByTag("PasscodeFragment")
            if (fragment is PasscodeFragment) {
                fragment.presenter?.passcodeTurnedOn()
            }
        }
    }
}
