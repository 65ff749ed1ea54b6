/*
 * Shows the privacy options and sends every user interaction to the presenter. Taps on the back
 * icon, banned users and passcode rows call presenter methods directly. Each toggle row forwards
 * its tap to its switch, so row taps and switch taps reach one handler. That handler reports the
 * switch's new checked value. When a state update carries a true user action, the switches are set
 * from the profile's privacy settings.
 */
package com.cysabex.view.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.cysabex.CysaBexApplication
import com.cysabex.R
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment
import etr.android.reamp.mvp.ReampPresenter

class PrivacySettingsFragment : BaseFragment<PrivacySettingsFragmentPresenter, PrivacySettingsFragmentStateModel>() {

    //region DATA

    override var dialogFactory: DialogFactory
        get() = viewWrapper.dialogFactoryInstance
        set(value) {}

    private val viewWrapper: PrivacySettingsFragmentViewWrapper = PrivacySettingsFragmentViewWrapper()

    companion object {
        private const val TAG = "PrivacySettingsFragment"
        // The activity uses this tag when it adds the fragment.
        const val FRAGMENT_TAG = TAG
        private const val TAG_DIALOG = "$TAG.Dialog"
    }

    //endregion

    //region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because the presenter and state model factories
        // read the wrapper's fields.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }

    //endregion

    //region OVERRIDDEN

    override fun onCreatePresenter(): ReampPresenter<PrivacySettingsFragmentStateModel> {
        return viewWrapper.privacySettingsFragmentPresenter
    }

    override fun onCreateStateModel(): PrivacySettingsFragmentStateModel {
        return viewWrapper.privacySettingsFragmentStateModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_privacy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.backIv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.backClicked()
            }
        })

        requireView().findViewById<TextView>(R.id.title).text = getString(R.string.settings_privacy)

        requireView().findViewById<TextView>(R.id.bannedUsersTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.bannedContactsClicked()
            }
        })

        requireView().findViewById<TextView>(R.id.passcodeLockTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.passcodeClicked()
            }
        })

        requireView().findViewById<LinearLayout>(R.id.shareOnlineStatusContainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // performClick toggles the switch and fires its own click listener below, so a tap
                // on the row behaves the same as a tap on the switch.
                requireView().findViewById<SwitchCompat>(R.id.shareOnlineStatusSwitch).performClick()
            }
        })

        requireView().findViewById<SwitchCompat>(R.id.shareOnlineStatusSwitch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // By the time the click listener runs, the switch has already toggled, so
                // isChecked is the value the user just chose.
                presenter.shareOnlineStatusChanged(requireView().findViewById<SwitchCompat>(R.id.shareOnlineStatusSwitch).isChecked)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.showSeenStatusContainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                requireView().findViewById<SwitchCompat>(R.id.showSeenStatusSwitch).performClick()
            }
        })

        requireView().findViewById<SwitchCompat>(R.id.showSeenStatusSwitch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.showSeenStatusChanged(requireView().findViewById<SwitchCompat>(R.id.showSeenStatusSwitch).isChecked)
            }
        })

    }

    override fun onStateChanged(sm: PrivacySettingsFragmentStateModel) {
        checkUserAction(sm)
        super.onStateChanged(sm)
    }

    //endregion

    //region CONTENT

    private fun checkUserAction(sm: PrivacySettingsFragmentStateModel) {
        // Nothing is done unless the state carries a user action, and only a true value applies
        // the profile.
        if (!sm.gotUserAction.hasAction()) return
        if (sm.gotUserAction.get()) setUserProfile(sm.user)
    }

    private fun setUserProfile(user: DisplayProfileModel) {
        // Setting isChecked in code does not fire the click listeners, so loading the profile
        // sends nothing back to the presenter.
        requireView().findViewById<SwitchCompat>(R.id.shareOnlineStatusSwitch).isChecked = user.settings.privacy.shareOnlineStatus
        requireView().findViewById<SwitchCompat>(R.id.showSeenStatusSwitch).isChecked = user.settings.privacy.showSeenStatus
    }

    //endregion
}
