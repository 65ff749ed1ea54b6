/*
 * Shows the gift screen's header, with the user's token balance and the companion's name and
 * status, and swaps nested screens in its own container. The gift list is the root, and a selected
 * gift goes on a back stack. Clicks go to the presenter, whose answers arrive as actions in the
 * state model. onStateChanged checks these actions one by one, and each check does nothing unless
 * its action holds a value.
 */
package com.cysabex.view.gift

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.gift.gifts.GiftsFragment
import com.cysabex.view.gift.selected.SelectedGiftFragment
import com.cysabex.view.mvp.base.BaseFragment

import etr.android.reamp.mvp.Action
import etr.android.reamp.mvp.ReampPresenter

class GiftFragment :
    BaseFragment<GiftFragmentPresenter, GiftFragmentStateModel>() {

    companion object {
        /**
         * Used both as the tag in GiftActivity's transaction and as the back-stack name for
         * selected gifts.
         */
        const val FRAGMENT_TAG = "GiftsFragment"
        private const val TAG = "GiftsFragment"
    }

    private val viewWrapper = GiftFragmentViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so the wrapper's fields are ready before the presenter
        // and state model are created.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }

    /**
     * The getter always reads the injected factory; the setter keeps nothing.
     */
    override var dialogFactory: DialogFactory
        get() = viewWrapper.dialogFactoryInstance()
        set(value) {

        }

    override fun onCreatePresenter(): ReampPresenter<GiftFragmentStateModel> {
        return viewWrapper.getGiftFragmentPresenter()
    }

    override fun onCreateStateModel(): GiftFragmentStateModel {
        return viewWrapper.getGiftFragmentStateModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gift, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.backIv)
            .setOnClickListener {
                presenter.backClicked()
            }

        // Captures the current presenter so the balance click lambda calls this instance.
        val presenter = this.presenter
        view.findViewById<FrameLayout>(R.id.tokensContainer)
            .setOnClickListener { clicked -> presenter.balanceClicked(clicked) }
    }

    override fun onStateChanged(sm: GiftFragmentStateModel) {

        // Header data is applied before the nested fragment changes, and the base class receives
        // the state last.
        checkUserWalletAction(sm)

        checkCompanionAction(sm)

        checkShowGiftsFragmentAction(sm.showGiftsFragmentAction)

        checkShowSelectedFragmentAction(sm.showSelectedGiftFragmentAction)

        checkPopStackBackAction(sm.popStackBackAction)

        super.onStateChanged(sm)
    }

    private fun checkUserWalletAction(sm: GiftFragmentStateModel) {
        if (!sm.gotUserAction.hasAction()) return

        val gotUser = sm.gotUserAction.get()
        // A false flag leaves the balance text unchanged.
        if (gotUser) setUserProfile(sm.user)
    }

    private fun setUserProfile(userModel: DisplayProfileModel) {
        getView()!!.findViewById<TextView>(R.id.tokenTv)
            .text = viewWrapper.stringFormatterInstance().formatToolbarBalanceAmount(
            resources,
            userModel
        )
    }

    private fun checkCompanionAction(sm: GiftFragmentStateModel) {
        if (!sm.showCompanionAction.hasAction()) return

        val showCompanion = sm.showCompanionAction.get()
        if (showCompanion) setCompanion(sm.companion)
    }

    private fun setCompanion(companionModel: DisplayFriendModel) {
        getView()!!.findViewById<TextView>(R.id.nameTv).text = companionModel.name


        // The status text follows the device's 12- or 24-hour setting.
        getView()!!.findViewById<TextView>(R.id.statusTv).text =
            viewWrapper.stringFormatterInstance().formatContactStatus(
                companionModel,
                context!!.resources,
                DateFormat.is24HourFormat(context)
            )
    }

    private fun checkShowGiftsFragmentAction(action: Action<Boolean>) {
        if (!action.hasAction()) return

        val show = action.get()
        if (show) {
            val fm = childFragmentManager
            // Replaces without a back-stack entry, so the gift list becomes the root that a later
            // pop returns to.
            fm.beginTransaction().replace(R.id.container, GiftsFragment())
                .commit()
            // Runs the commit immediately, so the new child exists before the next check in the
            // same state update.
            fm.executePendingTransactions()
        }
    }

    private fun checkShowSelectedFragmentAction(action: Action<String>) {
        if (!action.hasAction()) return

        val selectedGiftId = action.get()
        val fragment = SelectedGiftFragment.instance(selectedGiftId)
        val fm = childFragmentManager
        // Added to the back stack so a pop restores the gift list, e.g. list then selected gift
        // gives a count of 1, and the next pop returns to the list instead of finishing.
        fm.beginTransaction().addToBackStack(FRAGMENT_TAG)
            .replace(R.id.container, fragment)
            .commit()
        fm.executePendingTransactions()
    }

    private fun checkPopStackBackAction(action: Action<Boolean>) {
        if (!action.hasAction()) return

        val pop = action.get()
        if (pop) popStackBack()
    }

    // Pops the nested gift screen, or closes the activity when there is nothing left to pop
    private fun popStackBack() {
        val fm = childFragmentManager
        // popBackStackImmediate pops synchronously, so the previous child is back before this call
        // returns.
        if (fm.backStackEntryCount > 0) fm.popBackStackImmediate()
        else activity!!.finish()
    }

}
