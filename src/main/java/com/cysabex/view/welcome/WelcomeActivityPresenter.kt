package com.cysabex.view.welcome

import com.cysabex.view.mvp.base.BasePresenter

/**
 * Adds nothing to BasePresenter; it gives this screen its own presenter type.
 */
class WelcomeActivityPresenter : BasePresenter<WelcomeActivityStateModel>()
