/*
 * Balance presenter wrapper that keeps LoggedActivityPresenterWrapper's behaviour unchanged.
 */
package com.cysabex.view.balance

import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class BalanceActivityPresenterWrapper : LoggedActivityPresenterWrapper()
