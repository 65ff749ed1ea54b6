/*
 * Hosts the sign-in flow in the single R.id.content container, swapping between AuthFragment and
 * TwoFactorAuthFragment. The presenter and state model come from AuthActivityViewWrapper, which is
 * injected at the start of onCreate. The return-page extra is handed to the presenter, which later
 * uses it to decide where back navigation leads.
 */
package com.cysabex.view.auth

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.auth.two_factor_auth.TwoFactorAuthFragment
import com.cysabex.view.mvp.base.BaseActivity
import com.cysabex.view.navigation.BarcodeReaderNavigationUnit
import com.google.android.gms.common.api.CommonStatusCodes

class AuthActivity : BaseActivity<AuthActivityPresenter, AuthActivityStateModel>() {
    private var authViewWrapper = AuthActivityViewWrapper()

    override fun onCreateStateModel(): AuthActivityStateModel {
        return authViewWrapper.getAuthActivityStateModel()
    }

    override fun onCreatePresenter(): AuthActivityPresenter {
        return authViewWrapper.getAuthActivityPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the wrapper's lateinit Lazy fields are set if
        // the base class asks for the presenter or state model during its own creation.
        CysaBexApplication.viewUtilityComponent.inject(authViewWrapper)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_auth)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Runs after super.onCreate, since it uses the presenter property.
        getReturnPage()

        createSignUpFragment()
    }

    override fun onStateChanged(stateModel: AuthActivityStateModel) {

    }


    public fun createTwoFactorAuthFragment() {
        val fragmentManager = supportFragmentManager

        fragmentManager
            .beginTransaction()
            .replace(R.id.content, TwoFactorAuthFragment(), "TwoFactorAuthFragment")
            .commit()

        // Applies the replacement at once, so onBackPressed's tag lookup sees the two-factor
        // fragment straight away.
        fragmentManager.executePendingTransactions()
    }

    private fun createSignUpFragment() {
        val fragmentManager = supportFragmentManager

        val fragment = AuthFragment()

        fragmentManager
            .beginTransaction()
            .replace(R.id.content, fragment, "AuthFragment")
            .commit()

        // Also called when backing out of two-factor, where it swaps AuthFragment back in
        // synchronously.
        fragmentManager.executePendingTransactions()
    }


    private fun getReturnPage() {
        val returnKey = "com.cysabex.RETURN_KEY";
        val returnPage = intent.getStringExtra(returnKey)

        presenter.setReturnScreen(returnPage)
    }

    /**
     * Only barcode-capture results are handled. A success with non-null data goes to the presenter
     * of the fragment in the content container, and a non-success code goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BarcodeReaderNavigationUnit.RC_BARCODE_CAPTURE) {
            if (resultCode == CommonStatusCodes.SUCCESS) {
                data?.let {
                    val fragment = supportFragmentManager.findFragmentById(R.id.content) as AuthFragment?

                    fragment?.presenter?.onResult(requestCode, resultCode, it)
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // While the two-factor fragment is shown, back returns to AuthFragment instead of leaving.
        // Otherwise the presenter chooses the destination.
        val fragment = supportFragmentManager.findFragmentByTag("TwoFactorAuthFragment")

        if (fragment != null) {
            createSignUpFragment()
        } else {
            presenter.onBackPressed()
        }
    }

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS on the window. It has no effect on the fragments.
     */
    fun setTranslucentStatusBar(translucent: Boolean) {
        if (translucent) {
            window. setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
