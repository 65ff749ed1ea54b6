/*
 * Drives the tip fragment. On creation it reads the companion id from navigation data, then starts
 * three independent io-thread loads for the selected user, the companion and the available tip
 * amounts, and each load writes its result into the state model and pushes it with sendStateModel.
 * The companion load also opens a long-lived update stream, which is kept in companionDisposable
 * and disposed when the presenter is destroyed. Sending a tip is split: sendTipClicked disables
 * the button and raises an action, and the outcome comes back through onSendTipsSuccess or
 * onSendTipsError, which both re-enable the button.
 */
package com.cysabex.view.tip

import android.view.View

import com.cysabex.CysaBexApplication
import com.cysabex.data.throwable.IncorrectTipsAmountThrowable
import com.cysabex.data.throwable.InsufficientTokenThrowable
import com.cysabex.data.throwable.PaymentDisabledThrowable
import com.cysabex.domain.model.TipModel
import com.cysabex.domain.model.navigation.ChatNavigationData
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.BalanceNavigationUnit
import com.cysabex.view.navigation.ChatNavigationUnit
import com.cysabex.view.navigation.SectionsNavigationUnit
import com.cysabex.view.navigation.TipNavigationUnit

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TipFragmentPresenter: BasePresenter<TipFragmentStateModel>(){

    /**
     * Only the companion update stream is kept here, while the three one-shot loads are not
     * stored.
     */
    private var companionDisposable: Disposable? = null

    private val presenterWrapper = TipFragmentPresenterWrapper()

    init {
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        val tipNavigationUnit = TipNavigationUnit()
        // This must be set before getCompanionInfo, which passes it as the contact to load.
        stateModel.companionId = navigation.getData(tipNavigationUnit)

        // These three loads run at the same time, so their success handlers may call
        // sendStateModel in any order.
        getCurrentUserInfo()
        getCompanionInfo()
        getAvailableTips()
    }

    override fun onDestroyPresenter() {
        unsubscribeCompanionUpdates()
        super.onDestroyPresenter()
    }

    private fun getCurrentUserInfo() {
        presenterWrapper
                .resolveUserInteractor()
                .getSelectedUser()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        this::onGetCurrentUserInfoSuccess,
                        this::onGetCurrentUserInfoError
                )
    }

    private fun onGetCurrentUserInfoSuccess(displayUser: DisplayProfileModel) {
        stateModel.user = displayUser
        stateModel.gotUserAction.set(true)
        sendStateModel()
    }

    private fun onGetCurrentUserInfoError(t: Throwable) {
        onFatalError(t)
    }

    private fun getCompanionInfo() {
        presenterWrapper
                .resolveContactsInteractor()
                .getDisplayContact(stateModel.companionId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        this::onGetCompanionSuccess,
                        this::onGetCompanionError
                )
    }

    private fun onGetCompanionSuccess(companion: DisplayFriendModel) {
        setCompanion(companion) // first: the updates' filter reads it
        subscribeToCompanionUpdates(companion.id)
    }

    /**
     * The stream is stored in companionDisposable so that unsubscribeCompanionUpdates can stop it
     * when the presenter is destroyed.
     */
    private fun subscribeToCompanionUpdates(contactId: String){
        presenterWrapper
                .resolveContactsInteractor()
                .getUpdatableContact(contactId)
                // only react to updates that actually change the companion
                .filter { companion -> companion != stateModel.companion }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        this::setCompanion,
                        this::onGetCompanionError
                )
                .also { companionDisposable = it }
    }

    /**
     * The first load and every later update both come through here, and each call raises
     * showCompanionAction and pushes the state.
     */
    private fun setCompanion(companion: DisplayFriendModel){
        stateModel.companion = companion
        stateModel.showCompanionAction.set(true)
        sendStateModel()
    }

    private fun onGetCompanionError(t: Throwable) {
        onFatalError(t)
    }

    private fun unsubscribeCompanionUpdates(){
        // The field is null until the companion load succeeds, and disposal is skipped then and
        // also when the stream is already disposed.
        if (companionDisposable != null && !companionDisposable!!.isDisposed) {
            companionDisposable!!.dispose()
        }
    }

    private fun getAvailableTips() {
        presenterWrapper
                .getTipsInteractor()
                .getAvailableTips()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        this::onGetTipsSuccess,
                        this::onGetTipsError
                )
    }

    private fun onGetTipsSuccess(tipAmounts: List<TipModel>) {
        with(stateModel) {
            availableAmounts = tipAmounts
            showTipAmounts.set(true)
        }
        sendStateModel()
    }

    /**
     * A failed tip-list load goes to onError, while failed user and companion loads go to
     * onFatalError.
     */
    private fun onGetTipsError(t: Throwable) {
        onError(t)
    }

    fun backClicked() {
        navigation.close()
    }

    /**
     * The button stays disabled until onSendTipsSuccess or onSendTipsError re-enables it, and no
     * sending happens in this method.
     */
    fun sendTipClicked(){
        with(stateModel){
            sendTipButtonEnabled = false
            sendTipAction.set(true)
        }
        sendStateModel()
    }

    /**
     * It re-enables the button without calling sendStateModel. It then opens the chat in a new
     * task with the selected user id, the companion's chat id, a true flag and the Friends
     * section.
     */
    fun onSendTipsSuccess() {
        stateModel.sendTipButtonEnabled = true
        val chatUnit = ChatNavigationUnit()
        chatUnit.setData(ChatNavigationData(
                presenterWrapper.resolveUserInteractor().getSelectedUserId(),
                stateModel.companion.chatId,
                true,
                SectionsNavigationUnit.SectionPage.Friends
        ))
        chatUnit.setNewTask(true)
        navigation.open(chatUnit)

    }

    fun onSendTipsError(t: Throwable) {
        // Insufficient tokens raise their own action, payment-disabled and incorrect-amount errors
        // are stored in paymentErrorAction, and anything else goes to onError. For the matched
        // cases the state is pushed twice: once with the error action, then again after the button
        // is re-enabled.
        when(t){
            is InsufficientTokenThrowable -> {
                stateModel.insufficientTokensAction.set(true)
                sendStateModel()
            }
            is PaymentDisabledThrowable -> {
                stateModel.paymentErrorAction.set(t)
                sendStateModel()
            }
            is IncorrectTipsAmountThrowable -> {
                stateModel.paymentErrorAction.set(t)
                sendStateModel()
            }
            else -> { onError(t) }
        }
        stateModel.sendTipButtonEnabled = true
        sendStateModel()
    }

    /**
     * The amount is stored without calling sendStateModel, and the same holds for the comment
     * below.
     */
    fun amountSelected(amount: Int) {
        stateModel.amount = amount
    }

    fun commentChanged(comment: String) {
        stateModel.comment = comment
    }

    fun purchaseTokensClicked(){
        navigation.open(
                BalanceNavigationUnit()
        )
    }

    /**
     * It opens the balance screen, as purchaseTokensClicked does.
     */
    fun balanceClicked(v: View){
        navigation.open(
                BalanceNavigationUnit()
        )
    }

    fun keyboardAppears(keyboardOpened: Boolean){
        // A repeated report of the same keyboard state is dropped, so state is pushed only on a
        // change. For example, the reports true, true, false push state twice.
        if (stateModel.keyboardOpened == keyboardOpened) return
        stateModel.keyboardOpenedAction.set(true)
        stateModel.keyboardOpened = keyboardOpened
        sendStateModel()
    }

    /**
     * It re-enables the send button after a view state restore, and no state is pushed here.
     */
    fun onViewStateRestored(){
        stateModel.sendTipButtonEnabled = true
    }

}
