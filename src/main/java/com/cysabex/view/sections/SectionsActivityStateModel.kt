/*
 * State model for SectionsActivity; adds no members to LoggedStateModel.
 */
package com.cysabex.view.sections

import com.cysabex.view.mvp.logged.LoggedStateModel

class SectionsActivityStateModel : LoggedStateModel()
