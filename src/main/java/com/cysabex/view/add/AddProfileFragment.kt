/*
 * Shows an add-account login form, sends what the user types and taps to a presenter, and redraws
 * the screen from a state model. All of the presenter, state model and dialog factory come from
 * one injected view wrapper. Edits to the username and password fields, the scan and login
 * buttons, and the keyboard's submit key each call a presenter method. onStateChanged then toggles
 * a progress overlay and the credential error display. When a pending action is flagged, it also
 * opens the two-factor screen in the host activity.
 */
package com.cysabex.view.add

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment
import etr.android.reamp.mvp.ReampPresenter
import kotlinx.android.synthetic.main.fragment_add_profile.view.*

class AddProfileFragment : BaseFragment<AddProfileFragmentPresenter, AddProfileFragmentStateModel>() {

    companion object {
        private const val TAG = "AddProfileFragment"
        const val FRAGMENT_TAG = TAG
    }

    private val viewWrapper = AddProfileFragmentViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because onCreatePresenter, onCreateStateModel and
        // dialogFactory all read fields of the wrapper that this call fills.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }

    // Assignments are ignored, so the getter always returns the wrapper's injected factory.
    override var dialogFactory: DialogFactory
        get() = viewWrapper.dialogFactoryInstance
        set(value) {}

    override fun onCreatePresenter(): ReampPresenter<AddProfileFragmentStateModel> = viewWrapper.presenterInstance
    override fun onCreateStateModel(): AddProfileFragmentStateModel = viewWrapper.stateModelInstance

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().title.text = getString(R.string.add_account)
        requireView().backIv.setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().scanQrButton.setOnClickListener {
            presenter.qrScannerClicked()
        }
        requireView().loginButton.setOnClickListener {
            presenter.loginClicked()
        }

        // Each edit sends the whole current field text to the presenter, not just the changed
        // characters.
        requireView().usernameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.loginChanged(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        requireView().passwordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.passwordChanged(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Returns true, consuming the event and submitting as the login button does, for the
        // search or done IME action or a hardware Enter key-down. Any other action returns false,
        // so default handling continues.
        requireView().passwordEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                presenter.loginClicked()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    // Applies progress, then errors, then the two-factor navigation check, and only then hands the
    // model to the base class.
    override fun onStateChanged(sm: AddProfileFragmentStateModel) {
        showProgress(sm.showProgress)
        setCredentialsError(sm.credentialsError)
        twoFactorAuthAction(sm)
        super.onStateChanged(sm)
    }

    private fun showProgress(value: Boolean) {
        if (value) {
            requireView().progress.visibility = View.VISIBLE
            // While the overlay is visible, this listener consumes every touch so the views
            // beneath it cannot be clicked.
            requireView().progress.setOnTouchListener{ _, _ -> // prevent clicking
                return@setOnTouchListener true
            }
        } else {
            requireView().progress.visibility = View.GONE
        }
        // Both input layouts are disabled while progress shows and re-enabled once it hides.
        requireView().usernameInputLayout.isEnabled = !value
        requireView().passwordInputLayout.isEnabled = !value
    }

    private fun setCredentialsError(value: Boolean) {
        if (value) {
            // A single space puts the username field into its error state without any visible
            // message. The readable message goes only under the password field.
            requireView().usernameInputLayout.error = " "
            // Only when a layout has exactly two children is its second child hidden (username) or
            // shown (password). With any other count the children are left untouched.
            if (requireView().usernameInputLayout.childCount == 2) {
                requireView().usernameInputLayout.getChildAt(1).visibility = View.GONE
            }
            if (requireView().passwordInputLayout.childCount == 2) {
                requireView().passwordInputLayout.getChildAt(1).visibility = View.VISIBLE
            }
            requireView().passwordInputLayout.error = getString(R.string.check_credentials)
        } else {
            requireView().usernameInputLayout.error = null
            requireView().passwordInputLayout.error = null
            // Clearing the error also hides the password layout's second child again, undoing the
            // error state.
            if (requireView().passwordInputLayout.childCount == 2) {
                requireView().passwordInputLayout.getChildAt(1).visibility = View.GONE
            }
        }
    }

    private fun twoFactorAuthAction(sm: AddProfileFragmentStateModel) {
        // Navigation happens only when hasAction() reports a pending action, and the value
        // returned by get() is not used.
        if (!sm.twoFactorAuthAction.hasAction()) {
            return
        }
        sm.twoFactorAuthAction.get()
        moveToTwoFactorAuthFragment()
    }

    // Requires the fragment to be attached to an AddProfileActivity. If it is hosted elsewhere or
    // detached, the cast throws.
    private fun moveToTwoFactorAuthFragment() {
        (activity as AddProfileActivity).createTwoFactorAuthFragment()
    }

}
