/*
 * Turns throwables into state-model actions and pushes them with sendStateModel, so BaseFragment
 * can show a dialog, log out or close the screen.
 */
package com.cysabex.view.mvp.base

import com.cysabex.R
import com.cysabex.data.throwable.DbInsertThrowable
import com.cysabex.data.throwable.RefreshTokenErrorThrowable
import com.cysabex.data.throwable.RequestErrorThrowable
import com.cysabex.data.throwable.SocketConnectionThrowable
import etr.android.reamp.mvp.ReampPresenter

abstract class BasePresenter<SM : BaseStateModel> : ReampPresenter<SM>() {

    companion object {
        private const val TAG = "BasePresenter"
    }

    /**
     * Request and socket errors both set requestError, which the fragment shows as the socket
     * error text. A refresh-token error sets logoutAction. DbInsertThrowable and any other
     * throwable change nothing.
     */
    open fun onError(throwable: Throwable) {
        if (throwable is RequestErrorThrowable) {
            stateModel.requestError.set(true)
            sendStateModel()
        } else if (throwable is SocketConnectionThrowable) {
            stateModel.requestError.set(true)
            sendStateModel()
        } else if (throwable is DbInsertThrowable) {
            // Database insert errors are not reported
        } else if (throwable is RefreshTokenErrorThrowable){
            stateModel.logoutAction.set(true)

            sendStateModel()
        }
    }

    protected open fun onFatalError(t: Throwable) {
        stateModel.fatalErrorAction.set(true)
        sendStateModel()
    }

    fun onConnectionLost() {
        // A lost connection takes the same path as any socket error.
        onError(SocketConnectionThrowable(view.context.resources.getString(R.string.socket_error)))
    }

    fun onFatalErrorNotified() {
        navigation.close()
    }
}
