/*
 * Opens the tip screen for one companion. The id set through setCompanionId goes into the intent,
 * and getNavigationData reads it back in the launched activity.
 */
package com.cysabex.view.navigation

import android.content.Intent
import com.cysabex.R
import com.cysabex.view.tip.TipActivity
import etr.android.reamp.navigation.Navigation
import etr.android.reamp.navigation.NavigationUnit

class TipNavigationUnit : NavigationUnit<String>() {
    private var companionId: String? = null

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, TipActivity::class.java)
        // A null id is sent if setCompanionId was not called before navigate.
        intent.putExtra(EXTRA_COMPANION_ID, companionId)
        navigation.activity.startActivity(intent)
        navigation.activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    override fun getNavigationData(navigation: Navigation?): String {
        // Both a null navigation and a missing extra throw here, because of !! and the non-null
        // String return type.
        return navigation!!.activity.intent.getStringExtra(EXTRA_COMPANION_ID)
    }

    fun setCompanionId(companionId: String) {
        this.companionId = companionId
    }


    companion object {
        const val EXTRA_COMPANION_ID = "EXTRA_COMPANION_ID"
    }
}
