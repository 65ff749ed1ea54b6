/*
 * Shows a passcode pad, collects digits from KeyboardView into mPinCode and mirrors their count in
 * PinCodeRoundView. When the ripple animation of the last key ends, the presenter checks the code.
 * A match sets RESULT_OK and finishes. A mismatch reports the attempt number, clears the entry and
 * shakes the keypad. Replies from the presenter arrive through onStateChanged as one-shot actions
 * that show error or lockout text and can disable the keypad.
 */
package com.cysabex.view.unlock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.add.AddProfileActivity
import com.cysabex.view.mvp.logged.LoggedActivity
import com.cysabex.view.unlock.UnlockActivityStateModel.Error
import com.cysabex.view.unlock.enums.KeyboardButtonEnum
import com.cysabex.view.unlock.interfaces.KeyboardButtonClickedListener
import com.cysabex.view.unlock.views.KeyboardView
import com.cysabex.view.unlock.views.PinCodeRoundView

import etr.android.reamp.mvp.ReampPresenter

class UnlockActivity : LoggedActivity<UnlockActivityPresenter, UnlockActivityStateModel>(), KeyboardButtonClickedListener {

    protected lateinit var mPinCodeRoundView: PinCodeRoundView
    protected lateinit var mKeyboardView: KeyboardView
    private lateinit var mStepTextView: TextView
    private var mPinCode = ""
    /**
     * Counts failed entries starting at 1 and goes back to 1 after a correct code.
     */
    private var mAttempts = 1

    private val viewWrapper = UnlockActivityViewWrapper()

    /**
     * Only type 1 checks the entered code. Any other value lets digits be typed but never
     * verified.
     */
    var type = 1
        protected set

    val pinLength: Int
        get() = DEFAULT_PIN_LENGTH

    private var isAddAccount = false
    private var isCodeSuccessful = false

    val contentView: Int
        get() = R.layout.activity_pin_code

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because onCreateStateModel and onCreatePresenter
        // read their values from viewWrapper.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        initLayout(intent)
    }

    /**
     * Runs initLayout again for the new intent. When that intent has no extras, type and
     * isAddAccount keep their earlier values.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initLayout(intent)
    }

    override fun onCreateStateModel(): UnlockActivityStateModel {
        return viewWrapper.stateModelValue
    }

    override fun onCreatePresenter(): ReampPresenter<UnlockActivityStateModel> {
        return viewWrapper.presenterValue
    }

    override fun onStateChanged(sm: UnlockActivityStateModel) {
        checkPasscodeErrorAction(sm)
        checkTimerAction(sm)
    }

    private fun initLayout(intent: Intent) {
        overridePendingTransition(R.anim.nothing, R.anim.nothing)

        val extra = intent.extras
        if (extra != null) {
            // A missing "type" extra falls back to 1, the verifying mode.
            type = extra.getInt("type", 1)
            isAddAccount = extra.getBoolean(ADD_PROFILE_FLAG, false)
        }

        mStepTextView = findViewById<View>(R.id.pinCodeInfoTextView) as TextView
        mPinCodeRoundView = findViewById<View>(R.id.pinCodeView) as PinCodeRoundView
        mPinCodeRoundView.setPinLength(pinLength)

        mKeyboardView = findViewById<View>(com.cysabex.R.id.pinCodeKeyboardView) as KeyboardView
        mKeyboardView.setKeyboardButtonClickedListener(this)

        setStepText()
    }

    private fun setStepText() {
        mStepTextView.text = getString(R.string.enter_a_passcode)
    }

    /**
     * The presenter is told about success only after the activity starts finishing.
     * AddProfileActivity is opened only when the activity was started with the add-profile flag.
     */
    override fun finish() {
        super.finish()

        if (isCodeSuccessful) {
            presenter.onPinSuccess()

            if (isAddAccount) {
                val intent = Intent(this, AddProfileActivity::class.java)
                startActivity(intent)
            }
        }

        overridePendingTransition(
            R.anim.nothing,
            R.anim.slide_down
        )
    }

    /**
     * Input is ignored once pinLength digits are entered, and so is clear. For example, "12" plus
     * 3 gives "123". Clear on "123" gives "12", and clear on an empty entry leaves it empty.
     */
    override fun onKeyboardClick(keyboardButtonEnum: KeyboardButtonEnum) {
        if (mPinCode.length < pinLength) {

            val buttonNumber = keyboardButtonEnum.buttonValue
            if (buttonNumber == KeyboardButtonEnum.BUTTON_CLEAR.buttonValue) {
                if (mPinCode.isNotEmpty()) {
                    setPinCode(mPinCode.substring(0, mPinCode.length - 1))
                } else {
                    setPinCode("")
                }
            } else {
                setPinCode(mPinCode + buttonNumber)
            }
        }
    }

    /**
     * Verification waits for the key's ripple to end, so the last dot is visible before the check.
     */
    override fun onRippleAnimationEnd() {
        if (mPinCode.length == pinLength) {
            onPinCodeInterrupted()
        }
    }

    private fun onPinCodeInterrupted() {
        if (type == 1) {

            if (presenter.isPasswordCorrect(mPinCode)) {
                setResult(Activity.RESULT_OK)
                onPinCodeSuccess()
                finish()
            } else {
                onPinCodeError()
            }
        }
    }

    /**
     * Back does nothing unless the screen was opened for adding a profile.
     */
    override fun onBackPressed() {
        if (isAddAccount) {
            super.onBackPressed()
        }
    }

    private fun onPinCodeError() {
        // The post-increment sends the count before raising it: the first failure reports 1, the
        // second reports 2.
        presenter.onPinFailure(mAttempts++)

        runOnUiThread(object : Thread() {
            override fun run() {
                // Resetting mPinCode reopens onKeyboardClick, which stops accepting input at full
                // length.
                mPinCode = ""
                mPinCodeRoundView.refresh(mPinCode.length)
                val shake = AnimationUtils.loadAnimation(this@UnlockActivity, R.anim.shake)
                mKeyboardView.startAnimation(shake)
            }
        })
    }

    private fun onPinCodeSuccess() {
        isCodeSuccessful = true
        mAttempts = 1
    }

    private fun setPinCode(pinCode: String) {
        mPinCode = pinCode
        mPinCodeRoundView.refresh(mPinCode.length)
    }

    /**
     * Acts only when the action holds a value and that value is true. A false value leaves the
     * current error display as it is.
     */
    private fun checkPasscodeErrorAction(sm: UnlockActivityStateModel) {
        if (!sm.passcodeErrorAction.hasAction()) {
            return
        }

        val displayError: Boolean = sm.passcodeErrorAction.get()
        if (displayError) {
            setError(sm)
        }
    }


    private fun setError(sm: UnlockActivityStateModel) {
        val error = sm.passcodeError
        // The keypad is disabled only for a timeout. A failed passcode or no error leaves it
        // usable.
        val enabled = error !== Error.Timeout
        findViewById<View>(R.id.pinCodeKeyboardView).isEnabled = enabled

        // A null error hides the info text but keeps its space in the layout, because it is set to
        // INVISIBLE rather than GONE.
        if (error == null) {
            findViewById<View>(R.id.passcodeInfo).visibility = View.INVISIBLE
        } else {
            findViewById<View>(R.id.passcodeInfo).visibility = View.VISIBLE

            val errorMessage: String
            when (error) {
                Error.FailedPasscode -> errorMessage = viewWrapper.stringFormatterValue
                                                                  .formatIncorrectPasswordAttempts(
                                                                          resources, sm.failedAttempts)
                else -> errorMessage = getString(R.string.enter_passcode_error_timeout)
            }
            (findViewById<View>(R.id.passcodeInfo) as TextView).text = errorMessage
        }
    }

    private fun checkTimerAction(sm: UnlockActivityStateModel) {
        if (!sm.timerAction.hasAction()) {
            return
        }

        val displayError: Boolean = sm.timerAction.get()
        if (displayError) {
            setLockTime(sm.timer)
        }
    }

    /**
     * The timer is converted with toInt before formatting. It writes into the same view as
     * setError and replaces any error text.
     */
    private fun setLockTime(timer: Long) {
        (findViewById<View>(R.id.passcodeInfo) as TextView).text = viewWrapper.stringFormatterValue
                .formatUnlockTimeoutTime(resources, timer.toInt())
    }

    companion object {
        val TAG = "AppLockActivity"
        val ACTION_CANCEL = "AppLockActivity.actionCancelled"
        val ADD_PROFILE_FLAG = "add_profile"
        private const val DEFAULT_PIN_LENGTH = 4
    }
}
