/*
 * Shows one chosen gift in a list where the user sets publicity and a comment, then sends it. The
 * gift id from the fragment arguments goes to the presenter, and the list adapter passes edits and
 * the send click back to the presenter. Each state change checks the state model's actions in a
 * fixed order: redraw the gift, show dialogs for missing tokens or payment errors, notify the gift
 * screen on success, scroll when the keyboard opens, and start a send. Sending runs through the
 * host activity's messaging service on the io scheduler and reports back to the presenter, and the
 * subscription is disposed in onDestroy.
 */
package com.cysabex.view.gift.selected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.data.throwable.GiftDisabledThrowable
import com.cysabex.data.throwable.PaymentDisabledThrowable
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.gift.GiftFragment
import com.cysabex.view.gift.selected.adapter.SelectedGiftAdapter
import com.cysabex.view.mvp.base.BaseFragment
import com.cysabex.view.mvp.logged.LoggedActivity

import etr.android.reamp.mvp.Action

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_selected_gift.*

class SelectedGiftFragment : BaseFragment<SelectedGiftFragmentPresenter, SelectedGiftFragmentStateModel>() {

    // Backs onCreatePresenter, onCreateStateModel, dialogFactory and the keyboard listener, so it
    // must be injected before anything reads from it.
    private val viewWrapper = SelectedGiftFragmentViewWrapper()

    // The factory always comes from the injected wrapper; assigned values are ignored.
    override var dialogFactory: DialogFactory
        get() = viewWrapper.currentDialogFactory()
        set(_) = Unit
    private lateinit var adapter: SelectedGiftAdapter
    // Holds only the latest send subscription; each send replaces it, and onDestroy disposes
    // whatever is held then.
    private var sendGiftDisposable: Disposable? = null

    companion object {
        /**
         * Has the same value as FRAGMENT_TAG and is the tag checkGiftSentAction uses to look up
         * the gift screen in the activity's fragment manager.
         */
        private const val TAG = "GiftsFragment"
        const val FRAGMENT_TAG = "GiftsFragment"
        private const val TAG_DIALOG = "GiftsFragment.Dialog"
        private const val EXTRA_GIFT_ID = "SelectedGiftFragment.EXTRA_GIFT_ID"

        /**
         * Stores the id in the arguments bundle, which Android keeps across fragment recreation,
         * so onCreate can read it again.
         */
        fun instance(selectedGiftId: String): SelectedGiftFragment {
            val fragment = SelectedGiftFragment()
            val data = Bundle()
            data.putString(EXTRA_GIFT_ID, selectedGiftId)
            fragment.arguments = data
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the wrapper is filled before base setup, which goes
        // through onCreatePresenter and onCreateStateModel.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)

        arguments?.let {
            val selectedGiftId = it.getString(EXTRA_GIFT_ID)
            // Throws if the argument is missing; fragments built through instance always carry it.
            presenter.onGotSelectedGiftId(selectedGiftId!!)
        }
    }

    override fun onCreatePresenter() = viewWrapper.getSelectedGiftFragmentPresenter()
    override fun onCreateStateModel() = viewWrapper.getSelectedGiftFragmentStateModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_selected_gift, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports keyboard visibility on the list to the presenter, which drives
        // keyboardOpenedAction below.
        viewWrapper.currentViewUtils().setKeyboardListener(selectedGiftRecyclerView, presenter::keyboardAppears)
        adapter = SelectedGiftAdapter(
            context!!,
            presenter::publicityChanged,
            presenter::commentChanged,
            { presenter.sendGiftClicked() }
        )
        selectedGiftRecyclerView.adapter = adapter
        val manager = LinearLayoutManager(context)
        selectedGiftRecyclerView.layoutManager = manager
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.onViewStateRestored()
    }

    // Runs the checks in order before super, so the adapter is updated and dialogs are shown
    // before base handling. A state carrying both a redraw and a send first redraws, then sends.
    override fun onStateChanged(sm: SelectedGiftFragmentStateModel) {
        checkGiftAction(sm)
        checkInsufficientTokensActions(sm.insufficientTokensAction)
        checkPaymentDisabledAction(sm.paymentErrorAction)
        checkGiftSentAction(sm.giftSuccessfullySentAction)
        checkKeyboardOpenedAction(sm)
        checkSendGiftAction(sm)
        setSendGiftButtonEnabled(sm.sendGiftButtonEnabled)
        super.onStateChanged(sm)
    }

    override fun onDestroy() {
        sendGiftDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onDestroy()
    }

    private fun checkGiftAction(sm: SelectedGiftFragmentStateModel) {
        if (!sm.showGiftAction.hasAction()) {
            return
        }

        if (sm.showGiftAction.get()) {
            // The state must hold a gift whenever this action is true, or this throws.
            val giftModel = sm.giftModel!!
            adapter.replaceItem(giftModel, sm.public, sm.comment)
        }
    }

    private fun checkInsufficientTokensActions(action: Action<Boolean>) {
        if (!action.hasAction()) {
            return
        }

        if (action.get()) {
            showInsufficientTokensDialog()
        }
    }

    private fun showInsufficientTokensDialog() {
        val message = getString(R.string.insufficient_tokens_for_gift)
        val positive = getString(R.string.purchase_tokens)
        val negative = getString(R.string.cancel)
        val dialog = dialogFactory.getBaseDialog(
            null,
            message,
            positive,
            negative,
            presenter::purchaseTokensClicked,
            null
        )
        dialog.show(childFragmentManager, TAG_DIALOG)
    }

    private fun checkPaymentDisabledAction(action: Action<Throwable>) {
        if (!action.hasAction()) {
            return
        }
        showPaymentErrorDialog(action.get())
    }

    private fun showPaymentErrorDialog(throwable: Throwable) {
        // Payment-disabled and gift-disabled errors get their own messages; any other throwable
        // gets the generic error text.
        val message = when (throwable) {
            is PaymentDisabledThrowable -> getString(R.string.gift_payment_error_message)
            is GiftDisabledThrowable -> getString(R.string.gift_disabled_error_message)
            else -> getString(R.string.error)
        }
        val ok = getString(R.string.dialog_ok)
        // One OK button with no callbacks, so the dialog only informs.
        val dialog = dialogFactory.getBaseDialog(null, message, ok, null, null, null)
        dialog.show(childFragmentManager, TAG_DIALOG)
    }

    private fun checkGiftSentAction(action: Action<Boolean>) {
        if (!action.hasAction()) {
            return
        }

        if (!action.get()) {
            return
        }

        // Throws if the fragment is detached. Nothing happens if the found fragment is not a
        // GiftFragment.
        val fragment = activity!!.supportFragmentManager.findFragmentByTag(TAG)
        if (fragment is GiftFragment) {
            fragment.presenter?.onSendGiftSuccess()
        }
    }

    private fun checkKeyboardOpenedAction(sm: SelectedGiftFragmentStateModel) {
        if (!sm.keyboardOpenedAction.hasAction()) {
            return
        }

        if (sm.keyboardOpenedAction.get()) {
            // Scrolls to the send button only while the keyboard is open, so it is not hidden.
            if (sm.keyboardOpened) {
                selectedGiftRecyclerView.scrollToPosition(adapter.getSendButtonPosition())
            }
        }
    }

    private fun checkSendGiftAction(sm: SelectedGiftFragmentStateModel) {
        if (!sm.sendGiftAction.hasAction()) {
            return
        }

        if (sm.sendGiftAction.get()) {
            sendGift(sm)
        }
    }

    private fun sendGift(sm: SelectedGiftFragmentStateModel) {
        // Requires the host to be a LoggedActivity. The state model is captured when the send
        // starts, so its companion id, gift, comment and publicity are read then. observeOn io
        // means the presenter callbacks run off the main thread.
        sendGiftDisposable = (activity as LoggedActivity<*, *>)
                .getMessagingService()
                .flatMapCompletable {
                    it.sendGift(sm.companionId, sm.giftModel!!, sm.comment, sm.public)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(presenter::onSendGiftsSuccess, presenter::onSendGiftsError)
    }

    // Applied on every state change, so the button always follows the latest state.
    private fun setSendGiftButtonEnabled(enabled: Boolean) {
        adapter.setSendGiftButtonEnabled(enabled)
    }
}
