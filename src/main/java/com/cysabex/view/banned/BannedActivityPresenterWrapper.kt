/*
 * A separate LoggedActivityPresenterWrapper subtype that the banned-contacts presenter injects and
 * uses.
 */
package com.cysabex.view.banned

import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class BannedActivityPresenterWrapper : LoggedActivityPresenterWrapper()
