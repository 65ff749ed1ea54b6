/*
 * Holds what the gift presenter pushes to the view: the loaded user and companion, plus Action
 * values that the presenter sets just before each sendStateModel.
 */
package com.cysabex.view.gift

import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.base.BaseStateModel

import etr.android.reamp.mvp.Action

class GiftFragmentStateModel : BaseStateModel() {
    /**
     * Reading user or companion before its load succeeds throws, since both are lateinit.
     */
    lateinit var user: DisplayProfileModel
    lateinit var companion: DisplayFriendModel

    val gotUserAction = Action<Boolean>()
    val showCompanionAction = Action<Boolean>()
    val showGiftsFragmentAction = Action<Boolean>()

    val showSelectedGiftFragmentAction = Action<String>()

    val popStackBackAction = Action<Boolean>()

    /**
     * Set from navigation data before either load starts.
     */
    lateinit var companionId: String
}
