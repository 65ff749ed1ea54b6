/*
 * State for the banned contacts screen: the current list, unset until the first load, and actions
 * distinguishing first display from later updates.
 */
package com.cysabex.view.banned

import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.view.mvp.base.BaseStateModel
import etr.android.reamp.mvp.Action

class BannedContactsFragmentStateModel : BaseStateModel() {
    val showBannedContactsAction = Action<Boolean>()
    val updateBannedContactsAction = Action<Boolean>()
    lateinit var bannedContacts: List<DisplayFriendModel>
}
