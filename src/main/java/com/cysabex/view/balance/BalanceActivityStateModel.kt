/*
 * Balance state model with no state beyond what LoggedStateModel holds.
 */
package com.cysabex.view.balance

import com.cysabex.view.mvp.logged.LoggedStateModel

class BalanceActivityStateModel : LoggedStateModel()
