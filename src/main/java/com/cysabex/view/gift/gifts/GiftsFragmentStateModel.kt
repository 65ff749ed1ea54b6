/*
 * Holds the loaded gift list plus two Action values that the presenter sets and the fragment
 * checks with hasAction.
 */
package com.cysabex.view.gift.gifts

import com.cysabex.domain.model.GiftModel
import com.cysabex.view.mvp.base.BaseStateModel
import etr.android.reamp.mvp.Action

class GiftsFragmentStateModel : BaseStateModel() {

    lateinit var availableGifts: List<GiftModel>
    val showGiftsAction = Action<Boolean>()
    val giftSelectedAction = Action<String>()
}
