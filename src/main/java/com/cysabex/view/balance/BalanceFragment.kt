/*
 * Shows the user's balance and drives in-app token purchases through the Play Billing client. The
 * presenter publishes one-shot actions on the state model, and onStateChanged checks each one in
 * turn to fill the adapter or call the billing manager. A loaded profile fills the list and, for
 * accounts other than BCModel, adds a purchase button. A product request creates the billing
 * manager, waits for its connection, queries SKU details and passes them to the presenter, whose
 * products then fill the list. Starting a purchase launches the billing flow; each updated
 * purchase is consumed, and only a consume that returns OK is reported back to the presenter.
 */
package com.cysabex.view.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.ui.DisplayAccountModel
import com.cysabex.domain.model.ui.DisplayProductModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.balance.adapter.TokensAdapter
import com.cysabex.view.balance.billing.BillingManager
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment

import etr.android.reamp.mvp.Action
import etr.android.reamp.mvp.ReampPresenter

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class BalanceFragment : BaseFragment<BalanceFragmentPresenter, BalanceFragmentStateModel>(),
        BillingManager.BillingUpdatesListener {
    private lateinit var adapter: TokensAdapter
    private var mBillingManager: BillingManager? = null
    /**
     * Supplies the dialog factory, presenter and state model; its dependencies are injected in
     * onCreate.
     */
    private val viewWrapper = BalanceFragmentViewWrapper()

    /**
     * Completed once the billing client finishes setup. A completed subject replays that
     * completion to later subscribers, so a product query subscribed after setup still proceeds.
     */
    private var billingConnectionSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so that the wrapper's getters, used by onCreatePresenter
        // and onCreateStateModel, have their dependencies if the base class calls them during its
        // own onCreate.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }

    /**
     * Reads always go to the wrapper's factory, and assigned values are dropped.
     */
    override var dialogFactory: DialogFactory
        get() = viewWrapper.getDialogFactory()
        set(value) {}

    override fun onCreatePresenter(): ReampPresenter<BalanceFragmentStateModel> = viewWrapper.getBalanceFragmentPresenter()
    override fun onCreateStateModel() = viewWrapper.getBalanceFragmentStateModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_balance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.backIv).setOnClickListener { presenter.backClicked() }

        // Amount selections and buy clicks in the list go straight to the presenter.
        adapter = TokensAdapter(
            context = context!!,
            selectedAmountListener = presenter::amountSelected,
            purchaseTokensListener = presenter::buyTokensClicked
        )

        requireView().findViewById<RecyclerView>(R.id.buyTokensRecyclerView).adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.buyTokensRecyclerView).layoutManager = layoutManager
    }

    override fun onStateChanged(sm: BalanceFragmentStateModel) {
        // Each check returns early when its action has not been set.
        checkUserWalletAction(sm)
        checkRequestAvailableProductsAction(sm)
        checkAvailableProductsAction(sm)
        checkStartPurchaseFlowAction(sm)
        checkPurchaseConfirmedAction(sm.purchaseConfirmedAction)
        checkUserUpdatedAction(sm)
        super.onStateChanged(sm)
    }

    override fun onDestroy() {
        mBillingManager?.destroy()
        super.onDestroy()
    }

    override fun onBillingClientSetupFinished() {
        // Guards against a repeated setup callback completing the subject twice.
        if (!billingConnectionSubject.hasComplete()) {
            billingConnectionSubject.onComplete()
        }
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        // Every purchase is consumed, keyed by its token and SKU, so the token can be bought
        // again.
        purchases.forEach { purchase ->
            mBillingManager?.consumeAsync(purchase.purchaseToken, purchase.sku)
        }
    }

    override fun onConsumeFinished(token: String, sku: String, result: Int) {
        // Only a successful consume reaches the presenter; any other response code ends here
        // without effect.
        if (result != BillingClient.BillingResponse.OK) {
            return
        }
        presenter.onSuccessfullyPurchase(token, sku)
    }

    private fun checkUserWalletAction(sm: BalanceFragmentStateModel) {
        if (!sm.gotUserAction.hasAction()) { return }
        // The user is read with a non-null assertion, so the presenter must set it before raising
        // this action with true.
        if (sm.gotUserAction.get() as Boolean) {
            setUserProfile(sm.user!!)
        }
    }

    private fun setUserProfile(user: DisplayProfileModel) {
        requireView().findViewById<TextView>(R.id.title).text = user.account.name
        adapter.addProfile(user)
        // BCModel accounts see their profile but get no purchase button.
        if (user.account.type != DisplayAccountModel.AccountType.BCModel) {
            adapter.addPurchaseButton()
        }
    }

    private fun checkRequestAvailableProductsAction(sm: BalanceFragmentStateModel) {
        if (!sm.requestAvailableProductsAction.hasAction()) { return }
        if (sm.requestAvailableProductsAction.get() as Boolean) {
            requestSkuDetails(sm.availableTokensToPurchaseId!!)
        }
    }

    private fun requestSkuDetails(availableTokensToPurchase: List<String>) {
        // The billing manager exists only from this point, so any earlier purchase-flow action is
        // skipped by the safe calls below.
        mBillingManager = BillingManager(activity!!, this)

        // Sku details are queried only once the billing client connection is set up
        val availableProductsObservable = Completable.fromObservable(billingConnectionSubject)
                .andThen(Single.create<List<SkuDetails>> { emitter ->
                    mBillingManager!!.querySkuDetailsAsync(BillingClient.SkuType.INAPP, availableTokensToPurchase,
                            SkuDetailsResponseListener { responseCode, skuDetailsList ->
                        if (responseCode != BillingClient.BillingResponse.OK) {
                            return@SkuDetailsResponseListener
                        }
                        if (skuDetailsList != null) {
                            emitter.onSuccess(skuDetailsList)
                        }
                    })
                }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

        // The presenter receives the SKU details on an io thread.
        availableProductsObservable.subscribe(presenter::skusDetailsObtained, {
            // errors are ignored
        })
    }

    private fun checkAvailableProductsAction(sm: BalanceFragmentStateModel) {
        if (!sm.setAvailableProductsAction.hasAction()) { return }
        if (sm.setAvailableProductsAction.get() as Boolean) {
            replaceProducts(sm.availableProducts!!)
        }
    }

    private fun replaceProducts(availableProducts: List<DisplayProductModel>) {
        adapter.addAvailableTokens(availableProducts)
    }

    private fun checkStartPurchaseFlowAction(sm: BalanceFragmentStateModel) {
        if (!sm.purchaseFlowAction.hasAction()) { return }
        // Without a selected token id, a pending purchase action has no effect.
        if (sm.selectedTokenAmountId == null) { return }
        if (sm.purchaseFlowAction.get() as Boolean) {
            mBillingManager?.initiatePurchaseFlow(sm.selectedTokenAmountId!!, BillingClient.SkuType.INAPP)
        }
    }

    private fun checkPurchaseConfirmedAction(action: Action<Boolean>) {
        if (!action.hasAction()) { return }
        if (action.get() as Boolean) {

        }
    }

    private fun checkUserUpdatedAction(sm: BalanceFragmentStateModel) {
        val action = sm.updateUserAction
        if (!action.hasAction()) { return }
        if (action.get() as Boolean) {
            // The user is refreshed in place in the adapter rather than being added again.
            adapter.updateUser(sm.user!!)
        }
    }

    companion object {
        const val FRAGMENT_TAG = "BalanceFragment"
        private const val TAG = "BalanceFragment"
        private const val TAG_DIALOG = "BalanceFragment.Dialog"
    }

}
