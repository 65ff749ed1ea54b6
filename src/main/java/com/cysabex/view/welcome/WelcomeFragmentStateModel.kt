package com.cysabex.view.welcome

import com.cysabex.view.mvp.base.BaseStateModel

/**
 * Adds nothing to BaseStateModel; it gives the fragment its own state type.
 */
class WelcomeFragmentStateModel : BaseStateModel()
