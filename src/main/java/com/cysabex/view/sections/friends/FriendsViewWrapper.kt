/*
 * Holds Dagger-injected lazy handles to the dialog factory, presenter and state model for the
 * friends view. Each getter calls Lazy.get, which creates the instance on first access and returns
 * the same one afterwards.
 */
package com.cysabex.view.sections.friends

import com.cysabex.view.dialog.DialogFactory
import dagger.Lazy
import javax.inject.Inject

class FriendsViewWrapper {

    @Inject lateinit var dialogFactory: Lazy<DialogFactory>
    @Inject lateinit var presenter: Lazy<FriendsFragmentPresenter>
    @Inject lateinit var stateModel: Lazy<FriendsFragmentStateModel>

    val friendsFragmentStateModel: FriendsFragmentStateModel
        get() = stateModel.get()

    val friendsFragmentPresenter: FriendsFragmentPresenter
        get() = presenter.get()

    val dialogFactoryInstance: DialogFactory
        get() = dialogFactory.get()

}
