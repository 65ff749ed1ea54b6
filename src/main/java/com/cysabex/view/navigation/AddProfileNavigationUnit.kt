/*
 * Opens the add-profile screen as a new activity on top of the caller's, passing no extras and
 * returning no result.
 */
package com.cysabex.view.navigation

import android.content.Intent
import com.cysabex.R
import com.cysabex.view.add.AddProfileActivity
import etr.android.reamp.navigation.Navigation
import etr.android.reamp.navigation.NavigationUnit

class AddProfileNavigationUnit : NavigationUnit<String>() {

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, AddProfileActivity::class.java)
        navigation.activity.startActivity(intent)
        // This call comes right after startActivity so that the slide-in from the right replaces
        // the default animation for this launch.
        navigation.activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)

    }
}
