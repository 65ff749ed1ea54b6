/*
 * Mutable screen state for the sections view, built on LoggedStateModel. Selected profile, page,
 * unread badge, search and profile list each pair values with an Action<Boolean>.
 */
package com.cysabex.view.sections

import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.logged.LoggedStateModel
import etr.android.reamp.mvp.Action

class SectionsFragmentStateModel: LoggedStateModel() {

    /**
     * Starts at the first profile with no user id chosen.
     */
    var selectedProfilePosition = 0
    var selectedUserId: String? = null

    var user: DisplayProfileModel? = null
    val userAction: Action<Boolean> =
        Action()

    var selectedPage: Int = 0
    val selectPageAction: Action<Boolean> =
        Action()

    var unreadChatsCount:Int = 0
    val chatsBadgeAction: Action<Boolean> =
        Action()

    val searchAction: Action<Boolean> =
        Action()
    /**
     * Search starts off with empty text.
     */
    var searchModeEnabled: Boolean = false
    var searchText: String = ""

    val profilesAction: Action<Boolean> =
        Action()
    /**
     * Null means no list has been assigned, which is distinct from an empty list.
     */
    var profiles: List<DisplayProfileModel>? = null

}
