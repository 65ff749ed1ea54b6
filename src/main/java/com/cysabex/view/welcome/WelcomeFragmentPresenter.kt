package com.cysabex.view.welcome

import com.cysabex.view.mvp.base.BasePresenter
import com.cysabex.view.navigation.AuthNavigationUnit
import com.cysabex.view.navigation.SignUpNavigationUnit

class WelcomeFragmentPresenter : BasePresenter<WelcomeFragmentStateModel>() {
    fun signUpClicked() {
        val navigationUnit = SignUpNavigationUnit()
        navigation.open(navigationUnit)
    }

    fun loginClicked() {
        val navigationUnit = AuthNavigationUnit()
        // Login carries "SPLASH" as its return screen; sign-up sets none.
        navigationUnit.setReturnScreen("SPLASH")
        navigation.open(navigationUnit)
    }
}
