/*
 * Hands the activity its presenter and state model through Dagger Lazy, created on first get and
 * reused by later calls.
 */
package com.cysabex.view.language

import dagger.Lazy

import javax.inject.Inject

class LanguageActivityViewWrapper {

    @Inject
    lateinit var presenter: Lazy<LanguageActivityPresenter>

    @Inject
    lateinit var stateModel: Lazy<LanguageActivityStateModel>

    fun getLanguageActivityStateModel(): LanguageActivityStateModel = stateModel.get()
    fun getLanguageActivityPresenter(): LanguageActivityPresenter = presenter.get()
}
