/*
 * Drives the two-factor code entry screen: it inflates the layout, forwards clicks and the typed
 * code to the presenter, and redraws itself from the state model. On each state change,
 * onStateChanged runs four handlers in a fixed order. Each handler acts only when its Action
 * reports hasAction, and reads it with get. The verification type sets the instruction text and
 * the retry and change controls. The two timer actions start countdowns that lock the retry link
 * or the code entry until they finish. Both countdowns live in fields so onDestroy can cancel
 * them.
 */
package com.cysabex.view.auth.two_factor_auth

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.auth.AuthActivity
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import etr.android.reamp.mvp.ReampPresenter

/**
 * The presenter, state model and dialog factory all come from viewWrapper rather than being built
 * here.
 */
class TwoFactorAuthFragment : BaseFragment<TwoFactorAuthFragmentPresenter, TwoFactorAuthFragmentStateModel>() {

    private val viewWrapper = TwoFactorAuthFragmentViewWrapper()

    /**
     * Injection runs in the constructor, so viewWrapper is filled before the base class asks for a
     * presenter or state model.
     */
    init {
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
    }

    override var dialogFactory: DialogFactory
        get() = viewWrapper.resolveDialogFactory()
        // The factory always comes from the view wrapper, so assignments are ignored.
        set(value) {}

    override fun onCreatePresenter(): ReampPresenter<TwoFactorAuthFragmentStateModel> = viewWrapper.resolvePresenter()

    override fun onCreateStateModel(): TwoFactorAuthFragmentStateModel = viewWrapper.resolveStateModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? AuthActivity)?.setTranslucentStatusBar(false)
        return inflater.inflate(R.layout.fragment_auth_two_factor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = requireView().findViewById<TextView>(R.id.title)
        title.text = getString(R.string.two_factor_auth)

        requireView().findViewById<ImageView>(R.id.backIv).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.changeVerificationType).setOnClickListener {
            presenter.onСhangeVerificationTypeClick()
        }

        requireView().findViewById<TextView>(R.id.doneButton).setOnClickListener {
            // The code is read at click time, so an empty field is passed on as an empty string
            // rather than being blocked here.
            presenter.onDoneButtonClick(requireView().findViewById<TextInputEditText>(R.id.codeEditText).text.toString())
        }

        requireView().findViewById<TextView>(R.id.retryTextView).setOnClickListener {
            presenter.onRetryButtonClick()
        }

        setCodeTextWatcher()
    }

    override fun onStateChanged(sm: TwoFactorAuthFragmentStateModel) {
        super.onStateChanged(sm)
        twoFactorAuthTypeAction(sm)
        twoFactorAuthErrorAction(sm)
        timerAction(sm)
        mistakesTimerAction(sm)
    }

    private fun twoFactorAuthTypeAction(sm: TwoFactorAuthFragmentStateModel) {
        if (sm.twoFactorAuthType.hasAction()) {
            // The three app names share the device-based instruction; sms and voice use the
            // number. Any other value leaves the screen unchanged, and a null device or number for
            // a matching type throws on the !! call.
            when (sm.twoFactorAuthType.get()) {
                "google", "microsoft", "apple" -> setAppType(sm.device!!)
                "sms" -> setSmsType(sm.number!!)
                "voice" -> setCallType(sm.number!!)
            }
        }
    }

    private fun twoFactorAuthErrorAction(sm: TwoFactorAuthFragmentStateModel) {
        if (sm.twoFactorCodeError.hasAction()) {
            // The value is not used; only the fact that the action fired matters, and the error
            // stays until the text watcher clears it.
            sm.twoFactorCodeError.get()
            requireView().findViewById<TextInputLayout>(R.id.codeInputLayout).apply {
                error = getString(R.string.two_factor_code_error)
            }
        }
    }

    private fun timerAction(sm: TwoFactorAuthFragmentStateModel) {
        if (sm.timerAction.hasAction()) {
            sm.timerAction.get()
            startTimer(sm.time)
        }
    }

    private fun setCallType(number: String) {
        // The voice type also makes the retry link visible, because the app type hides it.
        requireView().findViewById<TextView>(R.id.instructionTextView).apply {
            text = viewWrapper.resolveStringFormatter().formatTwoAuthVoiceInstruction(this@TwoFactorAuthFragment.resources, number)
        }
        requireView().findViewById<TextView>(R.id.retryTextView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.statusTextView).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.retryTextView).text = getString(R.string.call_again)
        requireView().findViewById<TextView>(R.id.changeVerificationType).text = getString(R.string.send_sms_instead)
    }

    private fun setSmsType(number: String) {
        // Unlike setCallType, this leaves the retry link's visibility as it already was.
        requireView().findViewById<TextView>(R.id.instructionTextView).apply {
            text = viewWrapper.resolveStringFormatter().formatTwoAuthSmsInstruction(this@TwoFactorAuthFragment.resources, number)
        }
        requireView().findViewById<TextView>(R.id.statusTextView).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.retryTextView).text = getString(R.string.resend_code)
        requireView().findViewById<TextView>(R.id.changeVerificationType).text = getString(R.string.call_me_instead)
    }

    private fun setAppType(device: String) {
        requireView().findViewById<TextView>(R.id.instructionTextView).apply {
            text = viewWrapper.resolveStringFormatter().formatTwoAuthAppInstruction(this@TwoFactorAuthFragment.resources, device)
        }
        // With the app type the retry link is hidden, and the change control is GONE, so it gives
        // up its layout space.
        requireView().findViewById<TextView>(R.id.retryTextView).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.statusTextView).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.changeVerificationType).visibility = View.GONE
    }

    private var timer: CodeResendTimer? = null
    private var mistakesTimer: MistakesTimer? = null

    /**
     * A null time or 0 starts nothing. For example, time = 30 gives a 30000 ms countdown that
     * ticks each 1000 ms. Any running countdown is cancelled first, so only one timer writes to
     * the retry label.
     */
    private fun startTimer(time: Int?) {
        time?.let {
            if (time != 0) {
                timer?.cancel()
                timer = CodeResendTimer(
                    time * 1000L,
                    1000L
                )
                timer?.start()
                requireView().findViewById<TextView>(R.id.retryTextView).isEnabled = false
                requireView().findViewById<TextView>(R.id.retryTimerTextView).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.retryTextView).setTextColor(resources.getColor(R.color.grayText))
            }
        }
    }

    /**
     * Only a positive timeout starts the lockout. It disables both the done button and the code
     * field until MistakesTimer finishes.
     */
    private fun startMistakesTimer(time: Int?) {
        time?.let {
            if (time > 0) {
                mistakesTimer = MistakesTimer(
                    time * 1000L,
                    1000L
                )
                mistakesTimer?.start()
                requireView().findViewById<TextView>(R.id.doneButton).isEnabled = false
                requireView().findViewById<TextView>(R.id.mistakesTimerTextView).visibility = View.VISIBLE
                requireView().findViewById<TextInputEditText>(R.id.codeEditText).isEnabled = false
            }
        }
    }


    /**
     * This is an inner class so its callbacks can reach requireView and viewWrapper. onFinish
     * undoes what startTimer set: it re-enables the link, hides the countdown and restores the
     * link colour.
     */
    inner class CodeResendTimer(time: Long, tick: Long) : CountDownTimer(time, tick) {
        override fun onTick(millisUntilFinished: Long) {
            requireView().findViewById<TextView>(R.id.retryTimerTextView).apply {
                text = viewWrapper.resolveStringFormatter().formatMillisToMinutes(millisUntilFinished)
            }
        }

        override fun onFinish() {
            requireView().findViewById<TextView>(R.id.retryTextView).isEnabled = true
            requireView().findViewById<TextView>(R.id.retryTimerTextView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.retryTextView).setTextColor(resources.getColor(R.color.lightBlue))
        }
    }

    /**
     * On finish the countdown label becomes INVISIBLE, not GONE, so the layout keeps its space.
     */
    inner class MistakesTimer(time: Long, tick: Long) : CountDownTimer(time, tick) {
        override fun onTick(millisUntilFinished: Long) {
            requireView().findViewById<TextView>(R.id.mistakesTimerTextView).apply {
                text = viewWrapper.resolveStringFormatter().formatMillisToMinutes(millisUntilFinished)
            }
        }

        override fun onFinish() {
            requireView().findViewById<TextInputEditText>(R.id.codeEditText).isEnabled = true
            requireView().findViewById<TextView>(R.id.doneButton).isEnabled = true
            requireView().findViewById<TextView>(R.id.mistakesTimerTextView).visibility = View.INVISIBLE
        }
    }

    private fun setCodeTextWatcher() {
        // Any edit clears the error shown by twoFactorAuthErrorAction, so the message disappears
        // as soon as the user starts retyping.
        requireView().findViewById<TextInputEditText>(R.id.codeEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<TextInputLayout>(R.id.codeInputLayout).apply {
                    error = null
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun mistakesTimerAction(sm: TwoFactorAuthFragmentStateModel) {
        if (sm.mistakesTimeoutAction.hasAction()) {
            sm.mistakesTimeoutAction.get()
            startMistakesTimer(sm.mistakesTimeout)
        }
    }

    /**
     * The timers are cancelled before super.onDestroy because their callbacks call requireView and
     * must not keep firing after the fragment is destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        mistakesTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val TAG = "TwoFactorAuthFragment"
    }
}
