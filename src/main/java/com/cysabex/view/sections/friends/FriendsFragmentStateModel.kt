/*
 * Holds the friends screen state that the presenter writes and sends: one Action flag per view
 * event, plus the list, filter text and search flag.
 */
package com.cysabex.view.sections.friends

import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.view.mvp.base.BaseStateModel
import etr.android.reamp.mvp.Action

class FriendsFragmentStateModel : BaseStateModel() {

    val showFriendsAction = Action<Boolean>()
    val filterFriendsAction = Action<Boolean>()
    val updateFriendsAction = Action<Boolean>()
    val resetFriendsAction = Action<Boolean>()
    val progressAction = Action<Boolean>()

    /**
     * Null until a load succeeds, or after a save dropped a large list.
     */
    var friends: MutableList<DisplayFriendModel>? = null
    var filterText: String = ""
    var searchEnabled: Boolean = false

}
