package com.cysabex.view.add

import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

/**
 * Empty subclass giving the add-profile presenter its own wrapper type.
 */
class AddProfileActivityPresenterWrapper : LoggedActivityPresenterWrapper()
