/*
 * Shows a chat companion's profile: name, contact status, photo, the user's token balance, ban and
 * mute switches, and either a tips-and-gifts area or a ban notice. Every dependency comes from a
 * wrapper injected in onCreate, which supplies the presenter, state model, dialog factory,
 * formatters and image loader. Clicks go to the presenter as calls, and the presenter's state
 * model comes back through onStateChanged. There, four one-shot actions each decide whether one
 * part of the screen is redrawn.
 */
package com.cysabex.view.profile

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment

import etr.android.reamp.mvp.Action

import kotlinx.android.synthetic.main.fragment_profile.view.*

class ProfileFragment: BaseFragment<ProfileFragmentPresenter, ProfileFragmentStateModel>() {

    // Holds every injected dependency, so none of its properties may be read before onCreate has
    // injected it.
    private val viewWrapper = ProfileFragmentViewWrapper()
    companion object {
        private const val TAG = "ProfileFragment"
        private const val TAG_DIALOG = "$TAG.TAG_DIALOG"
        // FRAGMENT_TAG exposes the private TAG, and TAG_DIALOG is built from it as
        // "ProfileFragment.TAG_DIALOG".
        const val FRAGMENT_TAG = TAG
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the wrapper's instances are set before anything
        // the base class does during creation.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }

    // Always served by the injected wrapper; assigned values are ignored.
    override var dialogFactory: DialogFactory
        get() = viewWrapper.dialogFactoryInstance
        set(value) {}

    // Returns the wrapper's injected presenter rather than building one here.
    override fun onCreatePresenter(): ProfileFragmentPresenter = viewWrapper.presenterInstance

    override fun onCreateStateModel(): ProfileFragmentStateModel = viewWrapper.stateModelInstance

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    // Every listener calls requireView, so a click arriving after the view is destroyed would
    // throw.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().backIv.setOnClickListener {
            presenter.backClicked()
        }
        requireView().cleanHistoryContainer.setOnClickListener {
            presenter.cleanHistoryClicked()
        }
        // isChecked is read after the click has already toggled the switch, so the presenter gets
        // the new value.
        requireView().banSwitch.setOnClickListener {
            presenter.banChanged(requireView().banSwitch.isChecked)
        }
        requireView().muteSwitch.setOnClickListener {
            presenter.muteChanged(requireView().muteSwitch.isChecked)
        }
        // Tapping a whole row toggles its switch through performClick, which also runs that
        // switch's listener above, so row and switch report the same way.
        requireView().banContainer.setOnClickListener {
            requireView().banSwitch.performClick()
        }
        requireView().muteContainer.setOnClickListener {
            requireView().muteSwitch.performClick()
        }
        requireView().makeTipButton.setOnClickListener {
            presenter.makeTipClicked()
        }
        requireView().sendGiftButton.setOnClickListener {
            presenter.sendGiftClicked()
        }
        // Unlike the lambdas above, this bound reference captures the presenter instance now, and
        // balanceClicked must accept the clicked View.
        requireView().tokensContainer.setOnClickListener(presenter::balanceClicked)
    }

    // The checks run in a fixed order: balance, companion details, clean-history dialog, then ban
    // state. Each returns early when its action holds no value.
    override fun onStateChanged(sm: ProfileFragmentStateModel) {
        checkUserWalletAction(sm)
        checkCompanionAction(sm)
        checkShowCleanHistoryAction(sm.showCleanHistoryDialogAction)
        checkCompanionBannedStatusAction(sm)
        super.onStateChanged(sm)
    }

    // Only a pending true redraws the balance, and a pending false leaves the screen unchanged.
    private fun checkUserWalletAction(sm: ProfileFragmentStateModel) {
        if (!sm.gotUserAction.hasAction()) {
            return
        }
        val gotUser = sm.gotUserAction.get() as Boolean

        if (gotUser) {
            setUserProfile(sm.user)
        }
    }
    // The wrapper's formatter builds the toolbar balance text from the profile model and
    // resources.
    private fun setUserProfile(user: DisplayProfileModel) {
        requireView().tokenTv.text = viewWrapper.stringFormatterInstance.formatToolbarBalanceAmount(resources, user)
    }

    private fun checkCompanionAction(sm: ProfileFragmentStateModel) {
        if (!sm.showCompanionAction.hasAction()) {
            return
        }
        val gotUser = sm.showCompanionAction.get() as Boolean

        if (gotUser) {
            setCompanion(sm.companion, sm.banned, sm.muted)
        }
    }

    private fun setCompanion(companion: DisplayFriendModel, banned: Boolean, muted: Boolean){
        requireView().nameTv.text = companion.name
        // The user's 12/24-hour setting decides how times in the status text are written.
        requireView().statusTv.text = viewWrapper.stringFormatterInstance.formatContactStatus(companion = companion,
            resources = context!!.resources,
            is24format = DateFormat.is24HourFormat(context))
        // Throws if the fragment is detached. With no picture URL, the placeholder is shown.
        val profileImageUrl = companion.pictureUrl?.let { viewWrapper.imagesUrlsUtilsInstance.getProfileImageUrl(context!!, it) }
        viewWrapper.imageLoaderInstance.loadImageWithCenterCropTransformation(
            context!!,
            requireView().profilePhotoIv,
            profileImageUrl,
            R.drawable.placeholder_profile

        )
    }

    private fun checkCompanionBannedStatusAction(sm: ProfileFragmentStateModel) {
        if (!sm.showBanStatusAction.hasAction()) {
            return
        }
        val gotUser = sm.showBanStatusAction.get() as Boolean

        if (gotUser) {
            setBannedStatus(sm)
        }
    }

    // A ban by the user forces mute on and locks the mute switch. Unbanning restores the stored
    // mute value and unlocks it. For example, banned=true and muted=false leaves both switches
    // checked and mute disabled.
    private fun setBannedStatus(sm: ProfileFragmentStateModel) {
        val bannedByUser = sm.banned
        val muted = sm.muted

        if (bannedByUser) {
            requireView().banSwitch.isChecked = true
            requireView().muteSwitch.isChecked = true
            requireView().muteSwitch.isEnabled = false
        } else {
            requireView().banSwitch.isChecked = false
            requireView().muteSwitch.isChecked = muted
            requireView().muteSwitch.isEnabled = true
        }

        setPresentsContainer(sm, bannedByUser)
    }

    // If either side has banned, the notice is shown, presents are hidden and the top margin is
    // dropped. A ban by the user chooses the text, and a ban by the companion is used only
    // otherwise. With no ban, presents show when allowed. When presents are not allowed, the whole
    // status container is hidden and the clean-history row gets a top margin instead. For example,
    // bannedByCompanion=true with bannedByUser=false shows "this user has banned you".
    private fun setPresentsContainer(sm: ProfileFragmentStateModel, bannedByUser: Boolean) {
        val bannedByCompanion = sm.companion.bannedByCompanion
        if (bannedByCompanion || bannedByUser) {
            enableCleanHistoryTopMargin(false)
            requireView().profileStatusContainer.visibility = View.VISIBLE
            requireView().presentsContainer.visibility = View.GONE
            requireView().profileBannedStatusTv.visibility = View.VISIBLE

            if (bannedByUser) {
                if (sm.companion.allowToSendPresents) {
                    requireView().profileBannedStatusTv.text = getString(R.string.unban_this_user_to_send_messages_tips_and_gifts)
                } else {
                    requireView().profileBannedStatusTv.text = getString(R.string.unban_this_user_to_send_messages)
                }
            } else {
                if (bannedByCompanion) {
                    requireView().profileBannedStatusTv.text = getString(R.string.this_user_has_banned_you)
                }
            }
        } else {
            requireView().profileBannedStatusTv.visibility = View.GONE
            if (sm.companion.allowToSendPresents) {
                requireView().profileStatusContainer.visibility = View.VISIBLE
                requireView().presentsContainer.visibility = View.VISIBLE
                enableCleanHistoryTopMargin(false)
            } else {
                requireView().profileStatusContainer.visibility = View.GONE
                enableCleanHistoryTopMargin(true)
            }
        }
    }
    // The cast requires the row's parent to be a LinearLayout, or it throws ClassCastException.
    // Left, right and bottom margins are always set to zero.
    private fun enableCleanHistoryTopMargin(hasMargin: Boolean) {
        val params = requireView().cleanHistoryContainer.layoutParams as LinearLayout.LayoutParams
        // The converted size is truncated to whole pixels by toInt.
        val margin = if (hasMargin) viewWrapper.viewUtilsInstance.dpToPx(context!!, context!!.resources.getDimension(R.dimen.defaultMarginDouble)).toInt() else 0
        params.setMargins(0, margin, 0, 0)
        // Assigning the params back requests a new layout, so the margin change takes effect.
        requireView().cleanHistoryContainer.layoutParams = params
    }

    // Unlike the other checks, this one receives the action itself instead of the whole state
    // model.
    private fun checkShowCleanHistoryAction(action: Action<Boolean>) {
        if (!action.hasAction()) {
            return
        }
        val openDialog = action.get() as Boolean
        if(openDialog){
            showCleanHistoryDialog()
        }
    }

    private fun showCleanHistoryDialog(){
        val title = getString(R.string.clear_chat_history_dialog_title)
        val message = getString(R.string.clear_chat_history_dialog_message)
        val confirmButton = getString(R.string.clear_chat_history_dialog_confirm)
        val cancelButton = getString(R.string.cancel)
        // Confirming calls presenter.cleanHistory. Cancel has no callback. The dialog lives in the
        // child fragment manager under TAG_DIALOG.
        dialogFactory.getBaseDialog(title, message, confirmButton, cancelButton,
                presenter::cleanHistory, null).show(childFragmentManager, TAG_DIALOG)
    }
}
