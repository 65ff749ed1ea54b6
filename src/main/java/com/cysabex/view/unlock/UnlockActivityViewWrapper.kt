/*
 * Gives the unlock view lazily injected access to its state model, presenter and string formatter.
 * Each Value getter calls Lazy.get(), so injection must happen before any getter is read.
 */
package com.cysabex.view.unlock

import com.cysabex.view.utils.StringFormatter
import dagger.Lazy
import javax.inject.Inject

class UnlockActivityViewWrapper {

    @Inject
    lateinit var stateModel: Lazy<UnlockActivityStateModel>

    @Inject
    lateinit var presenter: Lazy<UnlockActivityPresenter>

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    val stateModelValue : UnlockActivityStateModel get() = stateModel.get()

    val presenterValue : UnlockActivityPresenter get() = presenter.get()

    val stringFormatterValue : StringFormatter get() = stringFormatter.get()
}
