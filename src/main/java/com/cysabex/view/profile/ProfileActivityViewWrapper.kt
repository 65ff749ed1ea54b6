/*
 * Holds Dagger Lazy providers for the profile state model and presenter. The resolved properties
 * call get(), which creates each object on first use and returns that same instance afterwards.
 */
package com.cysabex.view.profile

import dagger.Lazy
import javax.inject.Inject

class ProfileActivityViewWrapper {
    @Inject
    lateinit var stateModel: Lazy<ProfileActivityStateModel>
    @Inject
    lateinit var presenter: Lazy<ProfileActivityPresenter>

    val resolvedStateModel: ProfileActivityStateModel get() = stateModel.get()
    val resolvedPresenter: ProfileActivityPresenter get() = presenter.get()
}
