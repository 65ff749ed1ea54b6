/*
 * Adds nothing to its base and gives the gift presenter its own injected wrapper type.
 */
package com.cysabex.view.gift

import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class GiftActivityPresenterWrapper : LoggedActivityPresenterWrapper()
