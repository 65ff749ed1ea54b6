/*
 * State model for the notifications activity, holding nothing beyond its logged base.
 */
package com.cysabex.view.notifications

import com.cysabex.view.mvp.logged.LoggedStateModel

class NotificationsActivityStateModel : LoggedStateModel() {

}
