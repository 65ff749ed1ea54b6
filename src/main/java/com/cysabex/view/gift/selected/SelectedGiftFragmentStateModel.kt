/*
 * Holds the selected-gift screen state that the presenter changes and sends to the view. Action
 * fields carry one-time events such as results and errors, while the plain fields keep values like
 * comment, publicity and button state.
 */
package com.cysabex.view.gift.selected

import com.cysabex.domain.model.GiftModel
import com.cysabex.view.mvp.base.BaseStateModel
import etr.android.reamp.mvp.Action

class SelectedGiftFragmentStateModel : BaseStateModel() {
    lateinit var companionId: String
    var giftModel: GiftModel? = null
    var keyboardOpened: Boolean = false

    val showGiftAction = Action<Boolean>()
    var `public` = true
    var comment = ""
    val insufficientTokensAction = Action<Boolean>()
    val paymentErrorAction = Action<Throwable>()
    val giftSuccessfullySentAction = Action<Boolean>()
    val keyboardOpenedAction = Action<Boolean>()
    val sendGiftAction = Action<Boolean>()
    var sendGiftButtonEnabled: Boolean = true
}
