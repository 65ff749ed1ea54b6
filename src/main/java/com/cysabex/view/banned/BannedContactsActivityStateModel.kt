/*
 * State model for the banned activity that adds nothing to LoggedStateModel.
 */
package com.cysabex.view.banned

import com.cysabex.view.mvp.logged.LoggedStateModel

class BannedContactsActivityStateModel : LoggedStateModel() {

}
