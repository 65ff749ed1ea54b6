/*
 * Loads the gift list when the presenter connects and turns results and clicks into state updates.
 * A successful load stores the list, sets showGiftsAction and sends the state; a failure goes to
 * onError.
 */
package com.cysabex.view.gift.gifts

import com.cysabex.CysaBexApplication
import com.cysabex.domain.model.GiftModel
import com.cysabex.view.mvp.base.BasePresenter
import io.reactivex.schedulers.Schedulers

class GiftsFragmentPresenter : BasePresenter<GiftsFragmentStateModel>() {

    private val presenterWrapper = GiftsFragmentPresenterWrapper().also {
        CysaBexApplication.presenterUtilityComponent.inject(it)
    }

    override fun onConnect() {
        super.onConnect()
        getGifts()
    }

    private fun getGifts() {
        // Both subscribeOn and observeOn use the io scheduler, so onGetGiftsSuccess runs on a
        // background thread, not the main thread.
        presenterWrapper.getTokensInteractor().getGifts()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(::onGetGiftsSuccess, ::onGetGiftsError)
    }

    private fun onGetGiftsSuccess(giftsList: List<GiftModel>) {
        // The list must be in place before sendStateModel, since the fragment reads this lateinit
        // field when the action is true.
        stateModel!!.availableGifts = giftsList
        stateModel!!.showGiftsAction.set(true)
        sendStateModel()
    }

    private fun onGetGiftsError(t: Throwable) {
        onError(t)
    }

    fun giftClicked(giftId: String) {
        stateModel!!.giftSelectedAction.set(giftId)
        sendStateModel()
    }
}
