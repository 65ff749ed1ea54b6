/*
 * State model for the privacy activity, with no fields beyond its base.
 */
package com.cysabex.view.privacy

import com.cysabex.view.mvp.logged.LoggedStateModel

class PrivacySettingsActivityStateModel : LoggedStateModel()
