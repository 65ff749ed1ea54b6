/*
 * Opens the welcome screen from the activity held by the given navigation and picks the transition
 * for it. Callers set the two flags through the setters before navigation runs, because navigate
 * only reads them. By default the screen opens in the current task with a slide animation.
 */
package com.cysabex.view.navigation

import android.content.Intent

import com.cysabex.R
import com.cysabex.view.welcome.WelcomeActivity

import etr.android.reamp.navigation.Navigation
import etr.android.reamp.navigation.NavigationUnit

class WelcomeNavigationUnit : NavigationUnit<Any?>() {

    private var newTask = false
    private var transparentAnimation = false

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, WelcomeActivity::class.java)
        if (newTask) {
            // NEW_TASK together with CLEAR_TASK removes the activities already in the task, so the
            // welcome screen becomes its only activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        navigation.activity.startActivity(intent)
        if (transparentAnimation) {
            navigation.activity.overridePendingTransition(0, 0)
        } else {
            navigation.activity.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }
    }

    fun setNewTask(newTask: Boolean){
        this.newTask = newTask
    }

    fun setTransparentAnimation(transparentAnimation: Boolean){
        this.transparentAnimation = transparentAnimation
    }
}
