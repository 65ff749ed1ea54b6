/*
 * Empty subclass giving the activity presenter its own injection target.
 */
package com.cysabex.view.language

import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class LanguageActivityPresenterWrapper : LoggedActivityPresenterWrapper()
