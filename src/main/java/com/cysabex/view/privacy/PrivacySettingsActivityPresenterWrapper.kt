/*
 * Privacy-screen presenter wrapper that keeps the logged base behaviour unchanged.
 */
package com.cysabex.view.privacy

import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class PrivacySettingsActivityPresenterWrapper : LoggedActivityPresenterWrapper()
