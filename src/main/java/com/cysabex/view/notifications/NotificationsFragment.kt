/*
 * Shows and edits notification settings. The fragment wires each setting row and its switch to a
 * presenter call, and redraws itself from one-shot actions in the state model. When settings
 * arrive, they set all four switches at once. The push status is shown as enabled or disabled
 * text. A preview change triggers an update through the hosting activity's messaging service. The
 * presenter, state model and dialog factory all come from a wrapper that is injected before
 * super.onCreate.
 */
package com.cysabex.view.notifications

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
import com.cysabex.domain.model.NotificationsSettings
import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.mvp.base.BaseFragment
import com.cysabex.view.mvp.logged.LoggedActivity

import etr.android.reamp.mvp.Action

import io.reactivex.schedulers.Schedulers

class NotificationsFragment : BaseFragment<NotificationsFragmentPresenter, NotificationsFragmentStateModel>() {

    private val viewWrapper = NotificationsFragmentViewWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The wrapper's lateinit fields throw if they are read before this injection.
        CysaBexApplication.viewUtilityComponent.inject(viewWrapper)
        super.onCreate(savedInstanceState)
    }

    override var dialogFactory: DialogFactory
        get() = viewWrapper.dialogFactoryInstance()
        // The factory always comes from the view wrapper, so assignments are ignored.
        set(value) {}

    override fun onCreatePresenter(): NotificationsFragmentPresenter {
        return viewWrapper.getNotificationsFragmentPresenter()
    }

    override fun onCreateStateModel(): NotificationsFragmentStateModel {
        return viewWrapper.getNotificationsFragmentStateModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifications,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.backIv).setOnClickListener {
            presenter.backClicked()
        }

        val title = requireView().findViewById<TextView>(R.id.title)
        title.text = getString(R.string.settings_notifications_toolbar_title)

        // The push row has no switch: it only reports the tap, and its text is updated later from
        // pushEnabledAction.
        requireView().findViewById<LinearLayout>(R.id.pushEnabledContainer).setOnClickListener {
            presenter.pushEnabledClicked()
        }

        // Every switch row follows one pattern. Tapping the container calls performClick on its
        // switch, which toggles the switch and runs the switch's own listener. The presenter
        // therefore gets the switch's new checked state, whichever part was tapped.
        requireView().findViewById<LinearLayout>(R.id.showInAppBannerContainer).setOnClickListener {
            requireView().findViewById<SwitchCompat>(R.id.showInAppBannerSwitch).performClick()  }
        requireView().findViewById<SwitchCompat>(R.id.showInAppBannerSwitch).setOnClickListener {
            presenter.showInAppBannerChanged(requireView().findViewById<SwitchCompat>(R.id.showInAppBannerSwitch).isChecked)
        }

        requireView().findViewById<LinearLayout>(R.id.showMessagesPreviewContainer).setOnClickListener {
            requireView().findViewById<SwitchCompat>(R.id.showMessagesPreviewSwitch).performClick()  }
        requireView().findViewById<SwitchCompat>(R.id.showMessagesPreviewSwitch).setOnClickListener {
            presenter.showMessagePreviewChanged(requireView().findViewById<SwitchCompat>(R.id.showMessagesPreviewSwitch).isChecked)
        }

        requireView().findViewById<LinearLayout>(R.id.inAppVibrateContainer).setOnClickListener {
            requireView().findViewById<SwitchCompat>(R.id.inAppVibrateSwitch).performClick()  }
        requireView().findViewById<SwitchCompat>(R.id.inAppVibrateSwitch).setOnClickListener {
            presenter.vibrateEnabled(requireView().findViewById<SwitchCompat>(R.id.inAppVibrateSwitch).isChecked)
        }

        requireView().findViewById<LinearLayout>(R.id.inAppSoundsContainer).setOnClickListener {
            requireView().findViewById<SwitchCompat>(R.id.inAppSoundsSwitch).performClick()  }
        requireView().findViewById<SwitchCompat>(R.id.inAppSoundsSwitch).setOnClickListener {
            presenter.soundEnabled(requireView().findViewById<SwitchCompat>(R.id.inAppSoundsSwitch).isChecked)
        }
    }

    /**
     * Each check returns at once unless its action is pending, so one state change may update any
     * mix of the three parts before the base handler runs.
     */
    override fun onStateChanged(sm: NotificationsFragmentStateModel) {
        checkUserAction(sm)
        checkPushEnabledAction(sm)
        checkChangePreviewAction(sm.changePreviewAction)
        super.onStateChanged(sm)
    }

    /**
     * Handles gotNotificationsSettingsAction. A pending true value copies all four stored settings
     * onto the switches; a false value, or no pending action, leaves the switches as they are.
     */
    private fun checkUserAction(sm: NotificationsFragmentStateModel) {
        sm.gotNotificationsSettingsAction.apply {
            if (!hasAction()) {
                return
            }
        }
        sm.gotNotificationsSettingsAction.get().let {
            if (it) {
                setNotificationSettings(sm.notificationsSettings)
            }
        }
    }

    /**
     * Setting isChecked from code does not fire the switches' click listeners, so loading settings
     * sends nothing back to the presenter.
     */
    private fun setNotificationSettings(notificationsSettings: NotificationsSettings) {
        requireView().findViewById<SwitchCompat>(R.id.showInAppBannerSwitch).isChecked = notificationsSettings.showInappBanner
        requireView().findViewById<SwitchCompat>(R.id.showMessagesPreviewSwitch).isChecked = notificationsSettings.showMessagesPreview
        requireView().findViewById<SwitchCompat>(R.id.inAppVibrateSwitch).isChecked = notificationsSettings.vibrateEnabled
        requireView().findViewById<SwitchCompat>(R.id.inAppSoundsSwitch).isChecked = notificationsSettings.soundEnabled
    }

    /**
     * Same pattern for pushEnabledAction: only a pending true value refreshes the push status text
     * from sm.pushEnabled.
     */
    private fun checkPushEnabledAction(sm: NotificationsFragmentStateModel) {
        sm.pushEnabledAction.apply {
            if (!hasAction()) {
                return
            }
        }
        sm.pushEnabledAction.get().let {
            if (it) {
                setPushEnabled(sm.pushEnabled)
            }
        }
    }

    private fun setPushEnabled(pushEnabled: Boolean) {
        requireView().findViewById<TextView>(R.id.pushEnabledTv).text = if (pushEnabled) getString(R.string.enabled) else getString(R.string.disabled)
    }

    /**
     * A pending true value asks the hosting activity's messaging service to update notification
     * settings. The cast assumes the fragment sits in a LoggedActivity and throws
     * ClassCastException otherwise.
     */
    private fun checkChangePreviewAction(action: Action<Boolean>) {
        action.apply {
            if (!hasAction()) {
                return
            }
        }
        action.get().let {
            // Work is subscribed on the computation scheduler and its results are delivered on the
            // io scheduler, so both callbacks run off the main thread.
            if (it) {
                (activity as LoggedActivity<*, *>).getMessagingService().flatMapCompletable {
                    it.updateNotificationsSettings()
                }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.io())
                    .subscribe({ onUpdateNotificationsSettingsSuccess() }, { onUpdateNotificationsSettingsError(it) })
            }
        }
    }

    /**
     * Runs on an io thread, as set by observeOn, and passes the failure to the base class.
     */
    private fun onUpdateNotificationsSettingsError(t: Throwable) {
       onError(t)
    }

    /**
     * A successful update leaves the screen unchanged.
     */
    private fun onUpdateNotificationsSettingsSuccess() {

    }

    /**
     * FRAGMENT_TAG is the tag the activity uses when it adds this fragment; TAG_DIALOG extends it
     * to "NotificationsFragment.Dialog".
     */
    companion object {
        const val FRAGMENT_TAG = "NotificationsFragment"
        private const val TAG = "NotificationsFragment"
        private const val TAG_DIALOG = "$FRAGMENT_TAG.Dialog"
    }
}
