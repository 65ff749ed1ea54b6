/*
 * Shows a passcode entry field whose title, error line and accepted keys are set by the presenter
 * through the state model. On creation the fragment reads the mode that instance stored in its
 * arguments and passes it to the presenter. Each edit and each completed pin are sent to the
 * presenter, which replies by sending the state model back. onStateChanged then checks the title,
 * pin, error, navigation and timer actions in a fixed order and applies each one that holds true.
 * The navigation action hands control to a PasscodeFragment found in the activity by tag.
 */
package com.cysabex.view.passcode.enter

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment
import com.cysabex.view.passcode.PasscodeFragment
import com.cysabex.view.widget.PinEntryEditText
import etr.android.reamp.mvp.Action
import etr.android.reamp.mvp.ReampPresenter

class EnterPasscodeFragment :
    BaseFragment<EnterPasscodeFragmentPresenter, EnterPasscodeFragmentStateModel>() {

    /**
     * Its lazy fields are filled by the injection in onCreate. Every presenter, state model,
     * dialog factory and string formatter lookup goes through it.
     */
    private val viewWrapper = EnterPasscodeFragmentViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the wrapper is ready if the base class asks for
        // the presenter or state model during creation.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)

        super.onCreate(savedInstanceState)

        // Without an arguments bundle the presenter never receives a mode. A bundle that lacks the
        // key gives mode 0, which is getInt's default.
        arguments?.let {
            val mode = it.getInt(ARGUMENT_MODE)
            presenter.onGetArguments(mode)
        }
    }

    /**
     * Assignments are ignored, and each read delegates to the wrapper.
     */
    override var dialogFactory: DialogFactory
        get() {
            return viewWrapper.getDialogFactoryInstance()
        }
        set(value) {}

    override fun onCreatePresenter(): ReampPresenter<EnterPasscodeFragmentStateModel> {
        return viewWrapper.getPresenterInstance()
    }

    override fun onCreateStateModel(): EnterPasscodeFragmentStateModel {
        return viewWrapper.getStateModelInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_enter_passcode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This callback only signals that the pin is complete. The digits themselves reach the
        // presenter through the text watcher below.
        requireView().findViewById<PinEntryEditText>(R.id.passcodePinEntryEt).setOnPinEnteredListener {
            presenter.passcodeFilled()
        }

        requireView().findViewById<PinEntryEditText>(R.id.passcodePinEntryEt).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Every change sends the whole current text, so typing 1 and then 2 gives the
                // presenter "1" and then "12".
                override fun afterTextChanged(s: Editable?) {
                    presenter.pinChanged(s.toString())
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        if (requireView().findViewById<PinEntryEditText>(R.id.passcodePinEntryEt) != null) {
            requireView().findViewById<PinEntryEditText>(R.id.passcodePinEntryEt)
                .postDelayed({
                    // The view may already be gone when the delayed focus runs
                    if (view?.findViewById<PinEntryEditText>(R.id.passcodePinEntryEt) != null) {
                        view?.findViewById<PinEntryEditText>(R.id.passcodePinEntryEt)
                            ?.focus()
                    }
                }, 200)
        }
    }

    /**
     * The order matters because setError and setLockTime both write passcodeInfo's text. When both
     * actions are pending, the lock time written last is what stays on screen. The base handler
     * runs after all the checks.
     */
    override fun onStateChanged(sm: EnterPasscodeFragmentStateModel) {
        checkStateAction(sm)

        checkReplacePinAction(sm)

        checkPasscodeErrorAction(sm)

        checkNavigateToSettingsAction(sm.navigateToSettingsAction)

        checkTimerAction(sm)

        super.onStateChanged(sm)
    }

    /**
     * The keyboard is hidden with the current view's window token before the base teardown runs.
     * If there is no view, nothing happens.
     */
    override fun onDestroyView() {
        hideKeyboard(view)
        super.onDestroyView()
    }

    private fun checkStateAction(sm: EnterPasscodeFragmentStateModel) {
        if (!sm.changeStateAction.hasAction()) {
            return
        }

        if (sm.changeStateAction.get()) {
            setState(sm.state)
        }
    }

    /**
     * The when maps two states to each of the enter and re-enter strings, so both setup states
     * share a title and both re-entry states share a title. Only EnterCurrentPassword has its own
     * title.
     */
    private fun setState(state: EnterPasscodeFragmentStateModel.State) {
        when (state) {
            EnterPasscodeFragmentStateModel.State.SetupPassword -> {
                requireView().findViewById<TextView>(R.id.title).text =
                    getString(R.string.enter_passcode)
            }
            EnterPasscodeFragmentStateModel.State.ReenterPassword -> {
                requireView().findViewById<TextView>(R.id.title).text =
                    getString(R.string.reenter_new_passcode)
            }
            EnterPasscodeFragmentStateModel.State.EnterCurrentPassword -> {
                requireView().findViewById<TextView>(R.id.title).text =
                    getString(R.string.enter_current_passcode)
            }
            EnterPasscodeFragmentStateModel.State.SetupNewPassword -> {
                requireView().findViewById<TextView>(R.id.title).text =
                    getString(R.string.enter_passcode)
            }
            EnterPasscodeFragmentStateModel.State.ReenterNewPassword -> {
                requireView().findViewById<TextView>(R.id.title).text =
                    getString(R.string.reenter_new_passcode)
            }
        }
    }

    private fun checkReplacePinAction(sm: EnterPasscodeFragmentStateModel) {
        if (!sm.setPinAction.hasAction()) {
            return
        }

        if (sm.setPinAction.get()) {
            setPin(sm.pin)
        }
    }

    /**
     * setText fires the text watcher registered in onViewCreated, so a replaced pin is reported
     * back to the presenter through pinChanged.
     */
    private fun setPin(pin: String) {
        requireView().findViewById<PinEntryEditText>(R.id.passcodePinEntryEt).setText(pin)
    }

    private fun checkPasscodeErrorAction(sm: EnterPasscodeFragmentStateModel) {
        if (!sm.passcodeErrorAction.hasAction()) {
            return
        }

        if (sm.passcodeErrorAction.get()) {
            setError(sm)
        }
    }

    /**
     * The method takes two independent steps. First it chooses the key listener from the error,
     * then it hides the info line when there is no error or shows a message when there is one. For
     * example, Timeout swaps the key listener and shows the timeout string, while null restores
     * digit input and hides the line.
     */
    private fun setError(sm: EnterPasscodeFragmentStateModel) {
        val error = sm.passcodeError
        // Input is blocked while the lock timeout is active
        when (error) {
            EnterPasscodeFragmentStateModel.Error.Timeout -> {
                requireView().findViewById<PinEntryEditText>(R.id.passcodePinEntryEt).keyListener =
                    DigitsKeyListener.getInstance("")
            }
            else -> {
                // Every case other than Timeout, null included, restores digits-only input, so
                // clearing the error also lifts the timeout restriction.
                requireView().findViewById<PinEntryEditText>(R.id.passcodePinEntryEt).keyListener =
                    DigitsKeyListener.getInstance("0123456789")
            }
        }

        if (error == null) {
            requireView().findViewById<TextView>(R.id.passcodeInfo).visibility = View.GONE
            return
        }

        requireView().findViewById<TextView>(R.id.passcodeInfo).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.passcodeInfo).text = when (error) {
            EnterPasscodeFragmentStateModel.Error.ReenterError -> {
                getString(R.string.reenter_passcode_error)
            }
            EnterPasscodeFragmentStateModel.Error.FailedPasscode -> {
                // The message uses whatever value failedAttempts holds when this runs.
                viewWrapper.getStringFormatterInstance()
                    .formatIncorrectPasswordAttempts(resources, sm.failedAttempts)
            }
            EnterPasscodeFragmentStateModel.Error.Timeout -> {
                getString(R.string.enter_passcode_error_timeout)
            }
        }
    }

    /**
     * Calls pinEntered on the presenter of the PasscodeFragment registered under this tag. If the
     * tag is absent, the fragment has another type or its presenter is null, nothing happens.
     */
    private fun checkNavigateToSettingsAction(action: Action<Boolean>) {
        if (!action.hasAction()) {
            return
        }

        if (action.get()) {
            val fragment = activity!!.supportFragmentManager.findFragmentByTag("PasscodeFragment")
            if (fragment is PasscodeFragment) {
                fragment.presenter?.pinEntered()
            }
        }
    }

    private fun hideKeyboard(view: View?) {
        view?.let {
            (context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun checkTimerAction(sm: EnterPasscodeFragmentStateModel) {
        if (!sm.timerAction.hasAction()) {
            return
        }

        if (sm.timerAction.get()) {
            setLockTime(sm.timer)
        }
    }

    /**
     * The Long timer is converted to Int before formatting. Only the text is set, so passcodeInfo
     * keeps whatever visibility setError last gave it.
     */
    private fun setLockTime(time: Long) {
        requireView().findViewById<TextView>(R.id.passcodeInfo).text =
            viewWrapper.getStringFormatterInstance()
                .formatUnlockTimeoutTime(resources, time.toInt())
    }

    companion object {
        private const val ARGUMENT_MODE = "EnterPasscodeFragment.ARGUMENT_MODE"

        private const val TAG = "EnterPasscodeFragment"
        const val FRAGMENT_TAG = TAG

        const val PIN_LENGTH = 4
        /**
         * These mode values are what instance stores under ARGUMENT_MODE and what onCreate passes
         * to onGetArguments.
         */
        const val MODE_SETUP_PASSWORD = 1
        const val MODE_ENTER_CURRENT_PASSWORD = 2
        const val MODE_CHANGE_CURRENT_PASSWORD = 3

        /**
         * Puts the mode in the arguments bundle, so it survives fragment recreation and is read
         * back in onCreate.
         */
        fun instance(mode: Int): Fragment {
            val fragment = EnterPasscodeFragment()
            val arguments = Bundle()
            arguments.putInt(ARGUMENT_MODE, mode)
            fragment.arguments = arguments
            return fragment
        }
    }
}
