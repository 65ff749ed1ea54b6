/*
 * Holds the presenter and state model as Dagger Lazy providers. Each getter resolves its provider
 * on call, and Dagger's Lazy returns the same instance on later calls.
 */
package com.cysabex.view.sections

import dagger.Lazy

import javax.inject.Inject

class SectionsActivityViewWrapper {

    @Inject
    lateinit var presenter: Lazy<SectionsActivityPresenter>

    @Inject
    lateinit var stateModel: Lazy<SectionsActivityStateModel>

    fun getSectionsActivityStateModel(): SectionsActivityStateModel {
        return stateModel.get()
    }

    fun getSectionsActivityPresenter(): SectionsActivityPresenter {
        return presenter.get()
    }
}
