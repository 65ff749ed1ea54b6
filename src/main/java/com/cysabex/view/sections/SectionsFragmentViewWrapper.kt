/*
 * Holds lazily injected view-side dependencies (dialog factory, string formatter, presenter, state
 * model and view utilities) and exposes getters that resolve each on demand.
 */
package com.cysabex.view.sections

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter
import com.cysabex.view.utils.ViewUtils
import dagger.Lazy
import javax.inject.Inject

class SectionsFragmentViewWrapper {

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>
    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>
    @Inject
    lateinit var presenter: Lazy<SectionsFragmentPresenter>
    @Inject
    lateinit var stateModel: Lazy<SectionsFragmentStateModel>
    @Inject
    lateinit var viewUtils: Lazy<ViewUtils>

    /**
     * Each getter calls Lazy.get(), so the object is created on first use and then reused. A call
     * made before injection fills the lateinit field throws.
     */
    fun getSectionsFragmentStateModel(): SectionsFragmentStateModel = stateModel.get()
    fun getSectionsFragmentPresenter(): SectionsFragmentPresenter = presenter.get()

    fun dialogFactoryInstance(): DialogFactory = dialogFactory.get()
    fun stringFormatterInstance(): StringFormatter = stringFormatter.get()
    fun viewUtilsInstance(): ViewUtils = viewUtils.get()

}
