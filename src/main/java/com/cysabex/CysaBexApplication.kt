/*
 * Acts as the process-wide Application. When the app starts, it builds three Dagger components and
 * exposes them through companion properties. It also wraps its base context in the chosen locale,
 * tracks which activity is in the foreground, and turns on the app lock with UnlockActivity as the
 * lock screen. It initialises Joda-Time zone data and Firebase, and installs a global RxJava error
 * handler. The components are assigned first in onCreate, so the later setup steps can already
 * read them.
 */
package com.cysabex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import com.cysabex.view.dagger.component.DaggerModelComponent
import com.cysabex.view.dagger.component.DaggerPresenterUtilityComponent
import com.cysabex.view.dagger.component.DaggerViewUtilityComponent
import com.cysabex.view.dagger.component.ModelComponent
import com.cysabex.view.dagger.component.PresenterUtilityComponent
import com.cysabex.view.dagger.component.ViewUtilityComponent
import com.cysabex.view.dagger.module.AppModule
import com.cysabex.view.unlock.UnlockActivity
import com.cysabex.view.unlock.managers.LockManager
import com.cysabex.view.utils.LocaleManager
import com.google.firebase.FirebaseApp

import io.reactivex.plugins.RxJavaPlugins

import net.danlew.android.joda.JodaTimeAndroid

class CysaBexApplication: Application()
{
    companion object
    {
        // These are lateinit with private setters. Reading one before onCreate has run
        // initComponents throws UninitializedPropertyAccessException, and only this class can
        // assign them.
        lateinit var modelComponent: ModelComponent
            private set
        lateinit var presenterUtilityComponent: PresenterUtilityComponent
            private set
        lateinit var viewUtilityComponent: ViewUtilityComponent
            private set
    }

    /**
     * This is set on resume and cleared on pause. It is null whenever no activity is resumed,
     * including the gap between one activity pausing and the next one resuming.
     */
    var currentActivity: Activity? = null
        private set

    override fun onCreate()
    {
        super.onCreate()
        initComponents()
        JodaTimeAndroid.init(this)
        setupActivityListener()
        // The lock is enabled only after the lifecycle listener is registered, so both see the
        // same activity callbacks from this point on.
        LockManager.getInstance().enableAppLock(this, UnlockActivity::class.java)
        FirebaseApp.initializeApp(this)
        // Any error that RxJava cannot deliver to a subscriber reaches this handler, which drops
        // it instead of letting RxJava rethrow it.
        RxJavaPlugins.setErrorHandler {}
    }

    override fun attachBaseContext(base: Context)
    {
        // attachBaseContext runs before onCreate, so the locale is already in place before any
        // resource is read.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration)
    {
        super.onConfigurationChanged(newConfig)
        // The locale is applied again to this application's own context after each configuration
        // change.
        LocaleManager.setLocale(this)
    }

    private fun initComponents()
    {
        viewUtilityComponent = initViewUtilityComponent()
        presenterUtilityComponent = initPresenterUtilityComponent()
        modelComponent = initModelComponent()
    }

    private fun initViewUtilityComponent(): ViewUtilityComponent
    {
        return DaggerViewUtilityComponent.builder().build()
    }

    private fun initPresenterUtilityComponent(): PresenterUtilityComponent
    {
        return DaggerPresenterUtilityComponent.builder().build()
    }

    private fun initModelComponent(): ModelComponent
    {
        // Only the model component receives AppModule, built with this Application as its context.
        // The other two builders take no modules.
        return DaggerModelComponent.builder()
            .appModule(AppModule(this))
            .build()
    }

    private fun setupActivityListener()
    {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks
        {
            override fun onActivityPaused(activity: Activity)
            {
                currentActivity = null
            }

            override fun onActivityResumed(activity: Activity)
            {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity)
            {
            }

            override fun onActivityDestroyed(activity: Activity)
            {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)
            {
            }

            override fun onActivityStopped(activity: Activity)
            {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
            {
            }
        })
    }
}
