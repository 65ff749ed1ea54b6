/*
 * Drives the selected-gift screen by writing to a shared state model and pushing it to the view
 * with sendStateModel. On creation it reads the gift id passed through navigation, and the view
 * then calls onGotSelectedGiftId to load the gift. Sending happens in two steps: sendGiftClicked
 * disables the button and raises an action, and the view reports the outcome through
 * onSendGiftsSuccess or onSendGiftsError.
 */
package com.cysabex.view.gift.selected

import com.cysabex.CysaBexApplication
import com.cysabex.data.throwable.GiftDisabledThrowable
import com.cysabex.data.throwable.InsufficientTokenThrowable
import com.cysabex.data.throwable.PaymentDisabledThrowable
import com.cysabex.domain.model.GiftModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.BalanceNavigationUnit
import com.cysabex.view.navigation.GiftNavigationUnit
import io.reactivex.schedulers.Schedulers

class SelectedGiftFragmentPresenter : BasePresenter<SelectedGiftFragmentStateModel>() {

    private val presenterWrapper = SelectedGiftFragmentPresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        val selectedGiftId: String? = navigation.getData(GiftNavigationUnit())
        // With no id the screen closes and returns before companionId is assigned, so that
        // lateinit field stays unset.
        if (selectedGiftId == null) {
            navigation.close()
            return
        }
        stateModel.companionId = selectedGiftId
    }

    fun onGotSelectedGiftId(selectedGiftId: String) {
        // Subscription and result delivery both use the IO scheduler, so the success and error
        // callbacks run off the main thread.
        presenterWrapper.getTokensInteractor().getGift(selectedGiftId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onGetGiftSuccess, this::onGetGiftError)
    }

    private fun onGetGiftSuccess(giftModel: GiftModel) {
        stateModel.giftModel = giftModel
        stateModel.showGiftAction.set(true)
        sendStateModel()
    }

    private fun onGetGiftError(error: Throwable) {
        onError(error)
    }

    fun backClicked() {
        navigation.close()
    }

    fun sendGiftClicked() {
        stateModel.sendGiftButtonEnabled = false
        stateModel.sendGiftAction.set(true)
        sendStateModel()
    }

    fun onSendGiftsSuccess() {
        stateModel.giftSuccessfullySentAction.set(true)
        sendStateModel()
    }

    fun onSendGiftsError(error: Throwable) {
        // A token shortage gets its own action, a disabled gift or disabled payment goes to
        // paymentErrorAction with the throwable, and any other error goes to the generic onError.
        if (error is InsufficientTokenThrowable) {
            stateModel.insufficientTokensAction.set(true)
            sendStateModel()
        } else if (error is GiftDisabledThrowable) {
            stateModel.paymentErrorAction.set(error)
            sendStateModel()
        } else if (error is PaymentDisabledThrowable) {
            stateModel.paymentErrorAction.set(error)
            sendStateModel()
        } else {
            onError(error)
        }
        stateModel.sendGiftButtonEnabled = true
        sendStateModel()
    }

    fun commentChanged(text: String) {
        stateModel.comment = text
    }

    fun publicityChanged(isPublic: Boolean) {
        stateModel.`public` = isPublic
    }

    fun purchaseTokensClicked() {
        navigation.open(BalanceNavigationUnit())
    }

    fun keyboardAppears(opened: Boolean) {
        // Ignores repeated reports of the same state, so false then true fires the action once and
        // a second true does nothing.
        if (stateModel.keyboardOpened == opened) {
            return
        }
        stateModel.keyboardOpenedAction.set(true)
        stateModel.keyboardOpened = opened
        sendStateModel()
    }

    fun onViewStateRestored() {
        stateModel.sendGiftButtonEnabled = true
    }
}
