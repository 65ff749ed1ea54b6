/*
 * Adds no state of its own to the logged state model.
 */
package com.cysabex.view.language

import com.cysabex.view.mvp.logged.LoggedStateModel

class LanguageActivityStateModel : LoggedStateModel()
