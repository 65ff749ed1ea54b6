package com.cysabex.view.purchase

import com.cysabex.CysaBexApplication
import com.cysabex.data.throwable.PurchaseTokensDisabledThrowable
import com.cysabex.view.mvp.logged.LoggedActivityPresenter
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

import io.reactivex.schedulers.Schedulers

/**
 * Top up balance with money presenter
 *
 * @see [PurchaseTokensActivityStateModel]
 * @see [PurchaseTokensActivityPresenterWrapper]
 * @see [PurchaseTokensActivityPresenterWrapper]
 */
class PurchaseTokensActivityPresenter: LoggedActivityPresenter<PurchaseTokensActivityStateModel>()
{
    //Presenter wrapper
    private val presenterWrapper: PurchaseTokensActivityPresenterWrapper =
            PurchaseTokensActivityPresenterWrapper()

    //Initialize wrapper
    init
    {
        // The wrapper is injected at construction, so its interactor is ready before
        // onViewCreated.
        CysaBexApplication.presenterUtilityComponent.inject(presenterWrapper)
    }

    override fun getPresenterWrapper(): LoggedActivityPresenterWrapper
    {
        return presenterWrapper
    }

    //On view created
    fun onViewCreated()
    {
        // Both the URL and the error are delivered on an io thread, so the state model is set and
        // sent from there.
        presenterWrapper.getPurchaseInteractor().getPurchaseTokensLink()
                        .observeOn(Schedulers.io())
                        .subscribe(
                            {
                                url -> proceedPurchaseUrl(url)
                            },
                            {
                                throwable -> onProceedPurchaseUrlError(throwable)
                            }
                        )
    }

    //Proceed purchase url.
    private fun proceedPurchaseUrl(url: String)
    {
        getStateModel().purchaseAction.set(url)
        sendStateModel()
    }

    //Handle proceed purchase URL error
    private fun onProceedPurchaseUrlError(throwable: Throwable)
    {
        // Only PurchaseTokensDisabledThrowable becomes a dialog. Any other error takes the fatal
        // path.
        if (throwable is PurchaseTokensDisabledThrowable)
        {
            //this error is not fatal
            //it's functional error, so handle it and send to UI
            getStateModel().purchaseTokensDisabledAction.set(true)
            sendStateModel()
        }
        else
        {
            //fatal error branch
            onFatalError(throwable)
        }
    }

    //Back button clicked
    fun backClicked()
    {
        getNavigation().close()
    }

    //On purchase error notified
    fun onPurchaseErrorNotified()
    {
        getNavigation().close()
    }

    //On purchase completed
    fun onPurchaseCompleted()
    {
        // Success, cancellation, back and the error dialog all just close the screen.
        getNavigation().close()
    }

    //On purchase canceled
    fun onPurchaseCancelled()
    {
        getNavigation().close()
    }
}
