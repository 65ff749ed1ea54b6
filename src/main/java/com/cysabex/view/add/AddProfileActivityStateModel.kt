/*
 * State model for add-profile; adds nothing to the logged-in base.
 */
package com.cysabex.view.add

import com.cysabex.view.mvp.logged.LoggedStateModel

class AddProfileActivityStateModel : LoggedStateModel()
