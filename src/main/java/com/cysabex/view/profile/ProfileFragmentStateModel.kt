/*
 * Holds the profile screen's state: Action fields signal view events, and plain fields keep the
 * loaded data and the mute and ban flags.
 */
package com.cysabex.view.profile

import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.base.BaseStateModel

import etr.android.reamp.mvp.Action

class ProfileFragmentStateModel : BaseStateModel() {

	// [actions]
	val gotUserAction = Action<Boolean>()
	val showCompanionAction = Action<Boolean>()
	val showBanStatusAction = Action<Boolean>()
	val showCleanHistoryDialogAction = Action<Boolean>()
	// [/actions]

	lateinit var companionId: String
	/**
	 * Reading user, companion or companionId before they are assigned throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var user: DisplayProfileModel
	lateinit var companion: DisplayFriendModel
	var muted = false
	var mutedSwitchChecked = false
	var banned = false
	var bannedSwitchChecked = false

}
