/*
 * Holds Dagger Lazy providers for the activity's state model and presenter. Each Lazy builds its
 * instance on the first get() and then returns that same instance.
 */
package com.cysabex.view.banned

import dagger.Lazy

import javax.inject.Inject

class BannedContactsActivityViewWrapper {

    @Inject
    lateinit var stateModel: Lazy<BannedContactsActivityStateModel>
    @Inject
    lateinit var presenter: Lazy<BannedContactsActivityPresenter>

    fun resolveStateModel(): BannedContactsActivityStateModel = stateModel.get()
    fun resolvePresenter(): BannedContactsActivityPresenter = presenter.get()
}
