/*
 * Starts the auth screen and tells it where to go afterwards. A caller may set a return target
 * first; navigate then passes it as a string extra under returnToKey.
 */
package com.cysabex.view.navigation

import android.content.Intent
import com.cysabex.R
import com.cysabex.view.auth.AuthActivity
import etr.android.reamp.navigation.Navigation
import etr.android.reamp.navigation.NavigationUnit

class AuthNavigationUnit : NavigationUnit<Any>() {

    /**
     * Stays SPLASH when setReturnScreen is never called; SPLASH and SECTIONS in the companion are
     * the named values a caller can pass.
     */
    private var returnTo: String = SPLASH

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, AuthActivity::class.java)
        intent.putExtra(returnToKey, returnTo)
        navigation.activity.startActivity(intent)
        navigation.activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    /**
     * This has to be called before navigate to take effect, and the value stays on this unit for
     * every later navigate.
     */
    fun setReturnScreen(screenToReturn: String) {
        this.returnTo = screenToReturn
    }

    companion object {
        const val returnToKey: String = "com.cysabex.RETURN_KEY"
        const val SPLASH: String = "SPLASH"
        const val SECTIONS: String = "SECTIONS"
    }

}
