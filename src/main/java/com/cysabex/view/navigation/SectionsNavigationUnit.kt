/*
 * Opens the sections screen on a chosen page, with options for a fresh task and a reversed
 * animation. The setters fill these flags before navigate. The page travels as a Serializable
 * extra, and getNavigationData reads it back on the receiving side.
 */
package com.cysabex.view.navigation

import android.content.Intent
import com.cysabex.R
import com.cysabex.view.sections.SectionsActivity
import etr.android.reamp.navigation.Navigation
import etr.android.reamp.navigation.NavigationUnit
import java.io.Serializable

class SectionsNavigationUnit : NavigationUnit<SectionsNavigationUnit.SectionPage>() {
    private var newTask: Boolean = false

    /**
     * Chooses the platform's left-to-right slide, so the move reads as going back instead of
     * forward.
     */
    private var backNavigation: Boolean = false

    /**
     * Stays null unless setPageToOpen is called, in which case a null extra is sent.
     */
    private var pageToOpen: SectionPage? = null

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, SectionsActivity::class.java)
        if (newTask) {
            // Both flags together start the sections screen as the root of a new task and clear
            // every activity that was in it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // The cast selects the Serializable overload of putExtra; an enum value is serializable as
        // it is.
        intent.putExtra(EXTRA_PAGE, pageToOpen as Serializable?)
        navigation.activity.startActivity(intent)
        // With backNavigation true, the built-in slide_in_left and slide_out_right are used;
        // otherwise the app's own right-slide-in pairing is used.
        if (backNavigation) {
            navigation.activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        } else {
            navigation.activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }
    }

    override fun getNavigationData(navigation: Navigation?): SectionPage {
        // Throws if navigation is null, or through the cast if the extra is absent or null, so
        // callers must set a page.
        return navigation!!.activity.intent.getSerializableExtra(EXTRA_PAGE) as SectionPage
    }

    fun setNewTask(newTask: Boolean) {
        this.newTask = newTask
    }

    fun setBackNavigation(backNavigation: Boolean) {
        this.backNavigation = backNavigation
    }

    fun setPageToOpen(pageToOpen: SectionPage) {
        this.pageToOpen = pageToOpen
    }

    companion object {
        const val EXTRA_PAGE = "EXTRA_PAGE"
    }

    /**
     * The pages the sections screen can open on; the value chosen is sent across activities inside
     * the intent.
     */
    enum class SectionPage {
        Friends,
        Chats,
        Settings
    }

}
