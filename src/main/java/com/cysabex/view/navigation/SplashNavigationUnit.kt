/*
 * Starts the splash screen with a bare intent, passing no extras.
 */
package com.cysabex.view.navigation

import android.content.Intent
import com.cysabex.view.splash.SplashActivity
import etr.android.reamp.navigation.Navigation
import etr.android.reamp.navigation.NavigationUnit

class SplashNavigationUnit : NavigationUnit<Any>() {

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, SplashActivity::class.java)
        // No overridePendingTransition follows, so the platform's default animation is used here.
        navigation.activity.startActivity(intent)
    }
}
