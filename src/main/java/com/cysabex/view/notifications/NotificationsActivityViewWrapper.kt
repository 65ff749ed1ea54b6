/*
 * Holds lazily injected providers for the activity's presenter and state model. Each object is
 * created only when its get method is first called, and that instance is reused afterwards.
 */
package com.cysabex.view.notifications

import dagger.Lazy

import javax.inject.Inject

class NotificationsActivityViewWrapper {

    @Inject
    lateinit var presenter: Lazy<NotificationsActivityPresenter>

    @Inject
    lateinit var stateModel: Lazy<NotificationsActivityStateModel>

    fun stateModelInstance(): NotificationsActivityStateModel {
        return stateModel.get()
    }

    fun presenterInstance(): NotificationsActivityPresenter {
        return presenter.get()
    }
}
