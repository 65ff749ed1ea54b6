/*
 * Runs the login screen. Its presenter, state model and dialog factory all come from a wrapper
 * that is injected in onCreate. User input goes to the presenter: text edits, the login button,
 * the Enter, Done or Search key, the QR and sign-up links, and keyboard visibility. The
 * presenter's state comes back through onStateChanged, which redraws the progress overlay, the
 * error marks and the logo. One-shot Action fields in the state model drive scrolling, opening the
 * keyboard and moving to two-factor auth. Each action is consumed by get(), so it runs once.
 */
package com.cysabex.view.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment
import etr.android.reamp.mvp.Action
import kotlinx.android.synthetic.main.fragment_auth.*

class AuthFragment : BaseFragment<AuthFragmentPresenter, AuthFragmentStateModel>() {

    private val authFragmentViewWrapper = AuthFragmentViewWrapper()
    // Assignments are ignored, so the factory is always the one held by the wrapper.
    override var dialogFactory: DialogFactory
        get() = authFragmentViewWrapper.dialogFactoryInstance
        set(_) {}

    override fun onCreatePresenter(): AuthFragmentPresenter =
        authFragmentViewWrapper.authFragmentPresenter

    override fun onCreateStateModel(): AuthFragmentStateModel =
        authFragmentViewWrapper.authFragmentStateModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the wrapper's presenter, state model and
        // dialog factory are already set when the base class setup runs.
        CysaBexApplication.viewUtilityComponent.inject(authFragmentViewWrapper)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as AuthActivity).setTranslucentStatusBar(true)
        return inflater.inflate(R.layout.fragment_auth, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewUtils = authFragmentViewWrapper.viewUtilsInstance
        viewUtils.setKeyboardListener(rootSv, presenter::keyboardAppears)
        scanQrButton.setOnClickListener { presenter.qrScannerClicked() }

        signUpTv.text = authFragmentViewWrapper.stringFormatterInstance.formatSignUpText(resources, presenter::signUpClicked)
        // Without this movement method, the clickable spans built into the sign-up text would not
        // react to taps.
        signUpTv.movementMethod = LinkMovementMethod.getInstance()
        loginButton.setOnClickListener {
            presenter.loginClicked()
            setLogoExpanded(false)
        }
        usernameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.loginChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        passwordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.passwordChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // && binds tighter than ||, so the Enter check counts only key-down events. Returning true
        // marks the action as handled.
        passwordEt.setOnEditorActionListener { _, actionId, event ->
            if (actionId == IME_ACTION_SEARCH ||
                actionId == IME_ACTION_DONE ||
                event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                presenter.loginClicked()
                true
            } else {
                false
            }
        }
    }

    // Progress and error marks are drawn before the keyboard layout. This lets
    // setViewForOpenedKeyboard see the same credentialsError flag and keep the logo collapsed
    // while an error shows.
    override fun onStateChanged(sm: AuthFragmentStateModel) {
        showProgress(sm.showProgress)
        setCredentialsError(sm.credentialsError, sm.keyboardOpened)
        setViewForOpenedKeyboard(sm.keyboardOpenedAction, sm.keyboardOpened, sm.credentialsError)
        twoFactorAuthAction(sm)
        openKeyboardAction(sm)
        super.onStateChanged(sm)
    }

    private fun showProgress(showProgress: Boolean) {
        if (showProgress) {
            progress.visibility = View.VISIBLE
            // The listener consumes every touch, so the visible overlay blocks taps on the views
            // beneath it.
            progress.setOnTouchListener { _, _ -> true }
        } else {
            progress.visibility = View.GONE
        }
        usernameInputLayout.isEnabled = !showProgress
        passwordInputLayout.isEnabled = !showProgress
    }

    private fun setCredentialsError(credentialsError: Boolean, keyboardOpened: Boolean) {
        if (credentialsError) {
            // Both fields are marked as erroneous, but the message is shown only under the password field
            usernameInputLayout.error = " "
            // This assumes that a layout with two children holds the error view at index 1.
            if (usernameInputLayout.childCount == 2) {
                val errorView = usernameInputLayout.getChildAt(1)
                errorView.visibility = View.GONE
            }
            if (passwordInputLayout.childCount == 2) {
                val errorView = passwordInputLayout.getChildAt(1)
                errorView.visibility = View.VISIBLE
            }
            passwordInputLayout.error = getString(R.string.check_credentials)
            setLogoExpanded(false)
        } else {
            usernameInputLayout.error = null
            passwordInputLayout.error = null
            if (passwordInputLayout.childCount == 2) {
                val errorView = passwordInputLayout.getChildAt(1)
                errorView.visibility = View.GONE
            }
            // The logo expands again only when the keyboard is closed; otherwise it stays
            // collapsed to leave room.
            if (!keyboardOpened)
                setLogoExpanded(true)
        }
    }

    private fun setViewForOpenedKeyboard(
        keyboardOpenedAction: Action<Boolean>,
        keyboardOpened: Boolean,
        credentialsError: Boolean
    ) {
        // The action fires once; get() consumes it, so a later redraw of the same state does not
        // repeat the scroll.
        if (!keyboardOpenedAction.hasAction()) return
        val setAction = keyboardOpenedAction.get()
        if (setAction) {
            if (keyboardOpened) {
                val location = IntArray(2)
                orScanQrTv.getLocationOnScreen(location)
                // location[1] is the text view's top on screen. For example, a top of 1500 and a
                // scroll view height of 1200 scroll down by 300.
                rootSv.scrollBy(0, location[1] - rootSv.height)
                setLogoExpanded(false)
            } else {
                if (!credentialsError)
                    setLogoExpanded(true)
            }
        }
    }

    private fun openKeyboardAction(sm: AuthFragmentStateModel) {
        if (!sm.openKeyboardAction.hasAction()) return
        // The returned value is unused; the call only marks the action as consumed.
        sm.openKeyboardAction.get()
        // A blank login focuses the username field. A filled login with a blank password focuses
        // the password field. If both are filled, no keyboard opens and keyboardOpened is left
        // unchanged.
        if (sm.login.isNullOrBlank()) {
            authFragmentViewWrapper.viewUtilsInstance.openKeyboardForEditText(
                usernameEt,
                activity
            )
            // The flag is written straight into the state model, not through the presenter.
            sm.keyboardOpened = true
        } else if (!sm.login.isNullOrBlank() && sm.password.isNullOrBlank()) {
            authFragmentViewWrapper.viewUtilsInstance.openKeyboardForEditText(
                passwordEt,
                activity
            )
            sm.keyboardOpened = true
        }
    }

    private fun twoFactorAuthAction(sm: AuthFragmentStateModel) {
        if (!sm.twoFactorAuthAction.hasAction()) return
        sm.twoFactorAuthAction.get()
        moveToTwoFactorAuthFragment()
    }

    private fun setLogoExpanded(open: Boolean) {
        if (open)
            expandedLogoContainer.visibility = View.VISIBLE
        else
            expandedLogoContainer.visibility = View.GONE
    }

    // This cast holds only while the fragment is hosted by AuthActivity.
    private fun moveToTwoFactorAuthFragment() {
        (activity as AuthActivity).createTwoFactorAuthFragment()
    }

    companion object {
        /**
         * A fixed tag for this fragment type.
         */
        const val TAG = "AuthFragment"
    }
}
