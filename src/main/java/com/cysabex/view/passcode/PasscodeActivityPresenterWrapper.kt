/*
 * Presenter wrapper for the passcode activity that adds nothing to its base.
 */
package com.cysabex.view.passcode

import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class PasscodeActivityPresenterWrapper : LoggedActivityPresenterWrapper()
