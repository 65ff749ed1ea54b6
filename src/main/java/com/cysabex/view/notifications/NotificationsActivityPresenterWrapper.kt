/*
 * Empty wrapper type that gives the notifications presenter its own injection target.
 */
package com.cysabex.view.notifications

import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class NotificationsActivityPresenterWrapper : LoggedActivityPresenterWrapper()
