/*
 * Binds the activity to MessagingService and drives its connection from the lifecycle: onCreate
 * starts and binds the service, onStart establishes the connection, onStop closes it and onDestroy
 * unbinds. Work that needs the service goes through getMessagingService, which waits until the
 * binding callback has stored the service and completed connectSubject. onStateChanged reacts to
 * the logout and user-changed actions that the presenter sets, and it cleans up the service before
 * the presenter navigates. A listener shared by all instances hears about resume, pause and user
 * interaction, and a local cancel broadcast finishes the activity.
 */
package com.cysabex.view.mvp.logged

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.cysabex.R
import com.cysabex.view.mvp.base.BaseActivity
import com.cysabex.view.mvp.base.BaseFragment
import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.service.messaging.MessagingService
import com.cysabex.view.unlock.UnlockActivity
import com.cysabex.view.unlock.interfaces.LifeCycleInterface

import etr.android.reamp.mvp.Action

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Activity that requires service binding & logged presenter
 */
abstract class LoggedActivity<P : LoggedActivityPresenter<SM>, SM : LoggedStateModel> :
    BaseActivity<P, SM>() {

    /**
     * The listener lives in the companion, so every LoggedActivity instance shares one listener
     * until clearListeners runs, and setListener replaces any previous one.
     */
    companion object {
        private val TAG = LoggedActivity::class.java.simpleName
        private var mLifeCycleListener: LifeCycleInterface? = null
        fun setListener(listener: LifeCycleInterface) {
            if (mLifeCycleListener != null) {
                mLifeCycleListener = null
            }
            mLifeCycleListener = listener
        }

        fun clearListeners() {
            mLifeCycleListener = null
        }
    }

    private var bound = false
    private var messagingService: MessagingService? = null
    /**
     * Completes on the first service connection. A completed PublishSubject passes its completion
     * to later subscribers, so calls made after binding go ahead at once and earlier calls wait.
     */
    private var connectSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var mPinCancelledReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindService()

        val filter = IntentFilter(UnlockActivity.ACTION_CANCEL)
        LocalBroadcastManager.getInstance(this@LoggedActivity)
            .registerReceiver(mPinCancelledReceiver, filter)
    }

    override fun onStart() {
        super.onStart()
        // Once the service is bound, establishConnection runs on the computation scheduler; the
        // result and any error are ignored.
        getMessagingService()
            .flatMapCompletable { service -> CompletableFromAction { service.establishConnection() } }
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    override fun onResume() {
        mLifeCycleListener?.onActivityResumed(this)
        super.onResume()
    }

    override fun onUserInteraction() {
        mLifeCycleListener?.onActivityUserInteraction(this)
        super.onUserInteraction()
    }

    override fun onStateChanged(sm: SM) {
        checkLogoutAction(sm.logoutAction)
        checkUserChangedAction(sm.userChangedAction)
    }

    private fun checkLogoutAction(action: Action<Boolean>) {
        if (!action.hasAction())
            return
        logout(action.get())
    }

    private fun checkUserChangedAction(action: Action<Boolean>) {
        if (!action.hasAction())
            return
        // Only a true value cancels the service's notifications, and a false value is read and
        // dropped.
        action.get().takeIf { it }?.let {
            getMessagingService()
                .flatMapCompletable { service -> CompletableFromAction { service.cancelNotifications() } }
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .subscribe({ }, { })
        }
    }

    override fun onPause() {
        mLifeCycleListener?.onActivityPaused(this)
        super.onPause()
    }

    override fun onStop() {
        // messagingService is dereferenced only while bound is true, which the connection callback
        // sets and which disconnect or unbind clears.
        if (bound) {
            messagingService!!.closeConnection()
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Unbinding happens here and not in onStop, so the service stays bound across stop and
        // start and onStart does not wait for a new binding.
        unBindService()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPinCancelledReceiver)
        super.onDestroy()
    }

    private fun bindService() {
        val intent = Intent(this, MessagingService::class.java)
        // Starting the service before binding keeps it running after this activity unbinds, not
        // only while a client is bound.
        startService(intent)
        bindService(intent, sConn, Context.BIND_AUTO_CREATE)
    }

    private fun unBindService() {
        unbindService(sConn)
        bound = false
    }

    private val sConn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            val binder = binder as MessagingService.MyBinder
            messagingService = binder.service
            bound = true
            // Prevents a second completion on reconnect. The service field is set before
            // completion, so waiting subscribers read a non-null value.
            if (!connectSubject.hasComplete()) {
                connectSubject.onComplete()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            bound = false
        }
    }

    fun getMessagingService(): Single<MessagingService> {
        // Waits for connectSubject to complete, then reads the messagingService field at
        // subscription time.
        return Completable.fromObservable(connectSubject)
            .andThen(SingleFromCallable<MessagingService> { messagingService })!!
    }

    fun onSocketConnectionLost() {
        val fragment =
            (supportFragmentManager.findFragmentById(R.id.content) as BaseFragment<*, *>?)
        fragment?.let {
            it.getPresenter()?.onConnectionLost()
        }
    }

    fun logout(noUsersLeft: Boolean) {
        // A true value means no users remain: notifications are cancelled and the connection is
        // force-closed in the background while the presenter navigates to the welcome screen
        // without waiting. A false value returns to the contacts screen.
        if (noUsersLeft) {
            getMessagingService().flatMapCompletable { service ->
                CompletableFromAction {
                    service.cancelNotifications()
                    service.forceCloseConnection()
                }
            }.subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .subscribe({ }, { })

            (presenter as LoggedActivityPresenter<SM>).navigateToWelcomeScreen()
        }
        else {
            (presenter as LoggedActivityPresenter<SM>).navigateToContactsScreen()
        }
    }
}
