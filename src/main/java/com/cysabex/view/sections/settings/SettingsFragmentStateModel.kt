/*
 * Holds state for the settings screen: a Boolean action and the display settings list.
 */
package com.cysabex.view.sections.settings

import com.cysabex.domain.model.ui.DisplaySettingModel
import com.cysabex.view.mvp.base.BaseStateModel

import etr.android.reamp.mvp.Action

class SettingsFragmentStateModel : BaseStateModel() {
    val displaySettingsAction = Action<Boolean>()
    /**
     * Null means no list has been assigned yet; an empty list is a different value.
     */
    var settings: List<DisplaySettingModel>? = null
}
