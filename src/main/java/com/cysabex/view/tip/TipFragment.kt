/*
 * Drives a screen for sending a token tip to a contact. The presenter publishes a state model, and
 * each change is handed to small check methods that react only when their one-shot action is set.
 * The presenter, state model, dialog factory, formatters and view utilities all come from a view
 * wrapper that is injected in onCreate. The list adapter passes amount picks, comment edits and
 * send clicks to the presenter. Sending goes through the host activity's messaging service on an
 * IO thread and reports the result back to the presenter.
 */
package com.cysabex.view.tip

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.data.throwable.IncorrectTipsAmountThrowable
import com.cysabex.data.throwable.PaymentDisabledThrowable
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment
import com.cysabex.view.mvp.logged.LoggedActivity
import com.cysabex.view.tip.adapter.TipAdapter
import etr.android.reamp.mvp.Action
import etr.android.reamp.mvp.ReampPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_tip.view.*

class TipFragment : BaseFragment<TipFragmentPresenter, TipFragmentStateModel>() {

    companion object {
        /**
         * One tag is shared by the insufficient-tokens dialog and the payment-error dialog.
         */
        private const val TAG_DIALOG = "TipFragment.Dialog"

        const val FRAGMENT_TAG = "TipFragment"
    }

    private val viewWrapper = TipFragmentViewWrapper()

    // Holds the latest send subscription so onDestroy can dispose it.
    private var sendTipDisposable: Disposable? = null

    // This is created in onViewCreated, so any state change that reaches the adapter before then
    // would throw on the uninitialized property.
    private lateinit var adapter: TipAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that onCreatePresenter and onCreateStateModel,
        // which read from the wrapper, find it filled.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }

    // The factory always comes from the injected view wrapper; assigned values are ignored.
    override var dialogFactory: DialogFactory
        get() = viewWrapper.resolveDialogFactory()
        set(value) {
        }

    override fun onCreatePresenter(): ReampPresenter<TipFragmentStateModel> = viewWrapper.getTipFragmentPresenter()

    override fun onCreateStateModel(): TipFragmentStateModel = viewWrapper.getTipFragmentStateModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().backIv.setOnClickListener { presenter.backClicked() }
        // Keyboard visibility changes go to the presenter, and checkKeyboardOpenedAction consumes
        // the resulting keyboard state.
        viewWrapper.resolveViewUtils().setKeyboardListener(requireView().tipRootView, presenter::keyboardAppears)
        val context = requireContext()
        adapter = TipAdapter(
            context,
            presenter::amountSelected,
            presenter::commentChanged,
            presenter::sendTipClicked
        )
        requireView().tipsRecyclerView.adapter = adapter
        requireView().tipsRecyclerView.layoutManager = LinearLayoutManager(context)

        requireView().tokensContainer.setOnClickListener(presenter::balanceClicked)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.onViewStateRestored()
    }

    // Each check returns early unless its action is set. The send button's enabled flag is applied
    // on every change, and the base handling runs last.
    override fun onStateChanged(sm: TipFragmentStateModel) {
        checkUserWalletAction(sm)
        checkCompanionAction(sm)
        checkTipsAmountAction(sm)
        checkInsufficientTokensActions(sm.insufficientTokensAction)
        checkPaymentErrorAction(sm.paymentErrorAction)
        checkKeyboardOpenedAction(sm)
        checkSendTipAction(sm)
        setSendTipButtonEnabled(sm.sendTipButtonEnabled)

        super.onStateChanged(sm)
    }

    override fun onDestroy() {
        // Disposing here stops a pending send from calling back into the presenter after the
        // fragment is gone.
        sendTipDisposable?.let { if (!it.isDisposed) it.dispose() }
        super.onDestroy()
    }

    private fun checkUserWalletAction(sm: TipFragmentStateModel) {
        if (!sm.gotUserAction.hasAction()) return
        // A set action is assumed to carry a non-null Boolean, and false means do nothing. The
        // other Boolean checks below follow the same pattern.
        if (sm.gotUserAction.get()!!) setUserProfile(sm.user)
    }

    private fun setUserProfile(user: DisplayProfileModel) {
        requireView().tokenTv.text = viewWrapper.resolveStringFormatter().formatToolbarBalanceAmount(resources, user)
    }

    private fun checkCompanionAction(sm: TipFragmentStateModel) {
        if (!sm.showCompanionAction.hasAction()) return
        if (sm.showCompanionAction.get()!!) setCompanion(sm.companion)
    }

    private fun checkTipsAmountAction(sm: TipFragmentStateModel) {
        if (!sm.showTipAmounts.hasAction()) return
        // The adapter's amount rows are replaced with the list from the state model, not appended
        // to it.
        if (sm.showTipAmounts.get()!!) adapter.replaceItems(sm.availableAmounts)
    }

    private fun checkInsufficientTokensActions(action: Action<Boolean?>) {
        if (!action.hasAction()) return
        if (action.get()!!) showInsufficientTokensDialog()
    }

    private fun showInsufficientTokensDialog() {
        dialogFactory.getBaseDialog(
            null,
            getString(R.string.insufficient_tokens_for_tip),
            getString(R.string.purchase_tokens),
            getString(R.string.cancel),
            presenter::purchaseTokensClicked,
            null
        ).show(childFragmentManager, TAG_DIALOG)
    }

    private fun setCompanion(companionModel: DisplayFriendModel) {
        requireView().nameTv.text = companionModel.name
        requireView().statusTv.text = viewWrapper.resolveStringFormatter()
            .formatContactStatus(
                companionModel,
                requireContext().resources,
                DateFormat.is24HourFormat(requireContext())
            )
    }

    private fun checkPaymentErrorAction(action: Action<Throwable>) {
        if (!action.hasAction()) return
        // Known payment failures get their own message, and any other throwable falls back to the
        // generic error string.
        val message = when (action.get()) {
            is PaymentDisabledThrowable -> getString(R.string.tip_payment_disabled)
            is IncorrectTipsAmountThrowable -> getString(R.string.incorrect_tip_amount_error)
            else -> getString(R.string.error)
        }
        dialogFactory.getBaseDialog(null, message, getString(R.string.dialog_ok), null, null, null)
            .show(childFragmentManager, TAG_DIALOG)
    }

    private fun checkKeyboardOpenedAction(sm: TipFragmentStateModel) {
        if (!sm.keyboardOpenedAction.hasAction()) return
        // Scrolling to the send button happens only when the action is true and the state also
        // says the keyboard is open. For example, a set action with keyboardOpened false does
        // nothing.
        if (!sm.keyboardOpenedAction.get()!!) return
        if (sm.keyboardOpened)
            requireView().tipsRecyclerView.scrollToPosition(adapter.getSendButtonPosition())
    }

    private fun checkSendTipAction(sm: TipFragmentStateModel) {
        if (!sm.sendTipAction.hasAction()) return
        if (sm.sendTipAction.get()!!) sendTip(sm)
    }

    private fun sendTip(sm: TipFragmentStateModel) {
        // The cast requires the host to be a LoggedActivity. Companion id, amount and comment are
        // read from this state model at the moment of sending. Because both subscribeOn and
        // observeOn use the IO scheduler, the success and error callbacks reach the presenter off
        // the main thread.
        sendTipDisposable = (activity as LoggedActivity<*, *>).getMessagingService()
            .flatMapCompletable {
                it.sendTip(sm.companionId, sm.amount, sm.comment)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(presenter::onSendTipsSuccess, presenter::onSendTipsError)
    }

    // The enabled flag is forwarded to the adapter, which owns the send button row.
    private fun setSendTipButtonEnabled(enabled: Boolean) {
        adapter.setSendTipButtonEnabled(enabled)
    }

}
