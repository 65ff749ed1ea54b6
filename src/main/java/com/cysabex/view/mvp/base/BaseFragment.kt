/*
 * Turns pending state-model actions into screen feedback. It shows an error dialog, a fatal-error
 * toast, or a logout handled by a hosting LoggedActivity. onError goes to the presenter, which
 * sets these actions and sends the state back through onStateChanged.
 */
package com.cysabex.view.mvp.base

import android.widget.Toast
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.logged.LoggedActivity
import etr.android.reamp.mvp.ReampFragment

abstract class BaseFragment<P : BasePresenter<SM>, SM : BaseStateModel> : ReampFragment<P, SM>() {

    /**
     * Each subclass supplies the factory that showError uses to build its dialog.
     */
    abstract var dialogFactory: DialogFactory

    val app: CysaBexApplication?
            get() = activity?.application as CysaBexApplication?

    companion object {
        private const val TAG_DIALOG = "BaseFragment.TAG_DIALOG"
    }

    fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each action is handled only when hasAction reports it pending. The Boolean actions act only
     * when their value is true.
     */
    override fun onStateChanged(sm: SM) {
        if (sm.error.hasAction()) {
            showError(sm.error.get()!!)
        }

        if (sm.requestError.hasAction()) {
            if (sm.requestError.get()!!) {
                showError(getString(R.string.socket_error))
            }
        }

        if (sm.fatalErrorAction.hasAction()) {
            if (sm.fatalErrorAction.get()!!) {
                onFatalError()
            }
        }

        if(sm.logoutAction.hasAction()) {
            logout(sm.logoutAction.get()!!)
        }

    }

    private fun onFatalError() {
        Toast.makeText(context, getString(R.string.error), Toast.LENGTH_SHORT).show()
        // The presenter then closes navigation, so the toast is shown before the screen leaves.
        presenter.onFatalErrorNotified()
    }

    /**
     * Hands the error to the presenter, which reports it through the state model.
     */
    fun onError(throwable: Throwable) {
        presenter.onError(throwable)
    }

    private fun showError(error: String) {
        // Every error dialog uses the same tag in the child fragment manager.
        dialogFactory.getBaseDialog(null, "$error\n", getString(R.string.dialog_ok), null, null, null)
                .show(childFragmentManager, TAG_DIALOG)
    }

    private fun logout(noUsersLeft: Boolean) {
        val activity = activity
        // If the fragment sits in any other activity, the logout request is dropped.
        if (activity is LoggedActivity<*, *>) {
            activity.logout(noUsersLeft)
        }

    }
}
