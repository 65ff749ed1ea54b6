/*
 * Empty subclass giving the profile screen its own injectable presenter wrapper type.
 */
package com.cysabex.view.profile

import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class ProfileActivityPresenterWrapper : LoggedActivityPresenterWrapper()
