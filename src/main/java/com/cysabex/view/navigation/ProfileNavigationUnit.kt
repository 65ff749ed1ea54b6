/*
 * Opens the profile screen for one companion. setCompanionId stores the id, navigate puts it in
 * the intent, and getNavigationData reads it back on the launched side.
 */
package com.cysabex.view.navigation

import android.content.Intent
import com.cysabex.R
import com.cysabex.view.profile.ProfileActivity
import etr.android.reamp.navigation.Navigation
import etr.android.reamp.navigation.NavigationUnit

class ProfileNavigationUnit : NavigationUnit<String>() {
    private var companionId: String? = null

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, ProfileActivity::class.java)
        // Puts null here if setCompanionId was never called. The key string equals the one used by
        // the gift and tip units, but each is read only from its own activity's intent.
        intent.putExtra(EXTRA_COMPANION_ID, companionId)
        navigation.activity.startActivity(intent)
        navigation.activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    override fun getNavigationData(navigation: Navigation?): String {
        // Throws when navigation is null or when the extra is missing, since the declared String
        // return does not accept null.
        return navigation!!.activity.intent.getStringExtra(EXTRA_COMPANION_ID)
    }

    fun setCompanionId(companionId: String) {
        this.companionId = companionId
    }

    companion object {
        const val EXTRA_COMPANION_ID = "EXTRA_COMPANION_ID"
    }
}
