/*
 * Holds Dagger Lazy handles to the selected-gift screen's state model, presenter, string
 * formatter, dialog factory and view utilities, and hands each one out through a getter that calls
 * get(). A Lazy creates its instance on the first get() and returns that same instance on later
 * calls.
 */
package com.cysabex.view.gift.selected

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter
import com.cysabex.view.utils.ViewUtils

import dagger.Lazy

import javax.inject.Inject

class SelectedGiftFragmentViewWrapper {

    /**
     * These lateinit fields must be injected before any getter runs, or the access throws.
     */
    @Inject
    lateinit var stateModel: Lazy<SelectedGiftFragmentStateModel>

    @Inject
    lateinit var presenter: Lazy<SelectedGiftFragmentPresenter>

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>

    @Inject
    lateinit var viewUtils: Lazy<ViewUtils>

    fun getSelectedGiftFragmentStateModel(): SelectedGiftFragmentStateModel {
        return stateModel.get()
    }

    fun getSelectedGiftFragmentPresenter(): SelectedGiftFragmentPresenter {
        return presenter.get()
    }

    fun currentDialogFactory(): DialogFactory {
        return dialogFactory.get()
    }

    fun currentStringFormatter(): StringFormatter {
        return stringFormatter.get()
    }

    fun currentViewUtils(): ViewUtils {
        return viewUtils.get()
    }
}
