/*
 * Records which screen opened authentication and uses it on back: "SPLASH" leads to the splash
 * screen, and any other value, including the empty default, leads to the Chats section. Each path
 * opens the target and then closes this screen.
 */
package com.cysabex.view.auth

import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.SectionsNavigationUnit
import com.cysabex.view.navigation.SplashNavigationUnit

class AuthActivityPresenter : BasePresenter<AuthActivityStateModel>() {
    fun setReturnScreen(returnTo: String) {
        val stateModel = getStateModel()

        stateModel.returnTo = returnTo
    }

    fun onBackPressed() {
        val stateModel = getStateModel()

        if (stateModel.returnTo.equals("SPLASH")) {
            openSplashScreen()
        } else {
            openSectionsScreen()
        }
    }

    fun openSplashScreen() {
        val navigationUnit = SplashNavigationUnit()
        navigation.open(navigationUnit)
        navigation.close()
    }

    private fun openSectionsScreen() {
        val navigationUnit = SectionsNavigationUnit()

        // Uses a new task with the Chats page preselected.
        navigationUnit.setNewTask(true)
        navigationUnit.setPageToOpen(SectionsNavigationUnit.SectionPage.Chats)

        navigation.open(navigationUnit)
        navigation.close()
    }
}
