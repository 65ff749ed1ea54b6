/*
 * Holds Dagger Lazy providers for the notifications screen's string formatter, dialog factory,
 * presenter and state model, and hands them out through getters. Each getter calls get(), which
 * builds the object on first use and returns that same object afterwards. The fields must be
 * injected before any getter runs.
 */
package com.cysabex.view.notifications

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.StringFormatter

import dagger.Lazy

import javax.inject.Inject

class NotificationsFragmentViewWrapper {

    @Inject
    lateinit var stringFormatter: Lazy<StringFormatter>

    @Inject
    lateinit var dialogFactory: Lazy<DialogFactory>

    @Inject
    lateinit var presenter: Lazy<NotificationsFragmentPresenter>

    @Inject
    lateinit var stateModel: Lazy<NotificationsFragmentStateModel>


    fun stringFormatterInstance(): StringFormatter = stringFormatter.get()

    fun getNotificationsFragmentStateModel(): NotificationsFragmentStateModel = stateModel.get()

    fun getNotificationsFragmentPresenter(): NotificationsFragmentPresenter = presenter.get()

    fun dialogFactoryInstance(): DialogFactory = dialogFactory.get()
}
