/*
 * Carries one-shot Action flags for the splash view. The presenter shown sets only login
 * navigation and animation end.
 */
package com.cysabex.view.splash

import com.cysabex.view.mvp.base.BaseStateModel
import etr.android.reamp.mvp.Action

class SplashActivityStateModel : BaseStateModel(){
    val refreshTokenDeadAction: Action<Boolean> = Action()
    val loginNavigationAction: Action<Boolean> = Action()
    val animationEndsAction: Action<Boolean> = Action()
}
