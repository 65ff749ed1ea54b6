package com.cysabex.view.welcome

import com.cysabex.view.mvp.base.BaseStateModel

/**
 * Adds nothing to BaseStateModel; it gives this screen its own state type.
 */
class WelcomeActivityStateModel : BaseStateModel()
