/*
 * Gathers the chats view dependencies (the state model, presenter, dialog factory, notification
 * delegate and image loader) as dagger Lazy fields filled by injection. Each accessor unwraps its
 * field, so the object is built on the first call and the same one is returned after that.
 */
package com.cysabex.view.sections.chats

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.ImageLoader
import com.cysabex.view.utils.NotificationViewDelegate

import dagger.Lazy

import javax.inject.Inject

class ChatsViewWrapper {

	@Inject
	lateinit var stateModel: Lazy<ChatsFragmentStateModel>
	@Inject
	lateinit var presenter: Lazy<ChatsFragmentPresenter>
	@Inject
	lateinit var dialogFactory: Lazy<DialogFactory>
	@Inject
	lateinit var notificationViewDelegate: Lazy<NotificationViewDelegate>
	@Inject
	lateinit var imageLoader: Lazy<ImageLoader>

	/**
	 * Throws if called before injection has set the field.
	 */
	fun getChatsFragmentStateModel(): ChatsFragmentStateModel = this.stateModel.get()

	fun getChatsFragmentPresenter(): ChatsFragmentPresenter = this.presenter.get()

	fun dialogFactoryInstance(): DialogFactory = this.dialogFactory.get()

	fun notificationViewDelegateInstance(): NotificationViewDelegate = this.notificationViewDelegate.get()

	fun imageLoaderInstance(): ImageLoader = this.imageLoader.get()
}
