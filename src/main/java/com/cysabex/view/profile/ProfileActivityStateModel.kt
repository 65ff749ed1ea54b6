/*
 * Profile state model that adds no state beyond LoggedStateModel.
 */
package com.cysabex.view.profile

import com.cysabex.view.mvp.logged.LoggedStateModel

class ProfileActivityStateModel : LoggedStateModel()
