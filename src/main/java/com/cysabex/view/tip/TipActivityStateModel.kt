/*
 * State model that adds no fields beyond the logged base model.
 */
package com.cysabex.view.tip

import com.cysabex.view.mvp.logged.LoggedStateModel

class TipActivityStateModel: LoggedStateModel()
