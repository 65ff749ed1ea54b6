/*
 * Opens the sign-up screen as a new activity with a slide transition, passing no data and reading
 * no result.
 */
package com.cysabex.view.navigation

import android.content.Intent
import com.cysabex.R
import com.cysabex.view.signup.SignUpActivity
import etr.android.reamp.navigation.Navigation
import etr.android.reamp.navigation.NavigationUnit

class SignUpNavigationUnit : NavigationUnit<Any>() {

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, SignUpActivity::class.java)
        navigation.activity.startActivity(intent)
        // Called after startActivity so this launch uses the custom slide pair rather than the
        // default animation.
        navigation.activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)

    }
}
