/*
 * Holds the mutable state of the tip screen: the tip amounts on offer, the user and companion
 * shown, the chosen amount, the comment text and the keyboard flag. Its Action fields carry events
 * such as a payment error or too few tokens.
 */
package com.cysabex.view.tip

import com.cysabex.domain.model.TipModel
import com.cysabex.domain.model.ui.DisplayFriendModel
import com.cysabex.domain.model.ui.DisplayProfileModel
import com.cysabex.view.mvp.base.BaseStateModel

import etr.android.reamp.mvp.Action

class TipFragmentStateModel : BaseStateModel() {
    /**
     * These four lateinit fields throw UninitializedPropertyAccessException if read before they
     * are assigned.
     */
    lateinit var availableAmounts: List<TipModel>
    lateinit var companionId: String
    lateinit var user: DisplayProfileModel
    lateinit var companion: DisplayFriendModel
    /**
     * The amount starts at 0, and the tip button starts enabled.
     */
    var amount = 0
    var sendTipButtonEnabled = true

    var comment: String = ""
    var keyboardOpened = false

    val gotUserAction = Action<Boolean?>()
    val showCompanionAction = Action<Boolean?>()
    val showTipAmounts = Action<Boolean?>()
    val insufficientTokensAction = Action<Boolean?>()
    val paymentErrorAction = Action<Throwable>()
    val keyboardOpenedAction = Action<Boolean>()
    val sendTipAction = Action<Boolean?>()
}
