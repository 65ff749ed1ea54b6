/*
 * Presenter wrapper that adds nothing beyond its logged base class.
 */
package com.cysabex.view.tip

import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class TipActivityPresenterWrapper: LoggedActivityPresenterWrapper() {
}
