/*
 * Holds the view's collaborators as Dagger Lazy fields, covering the state model, the presenter
 * and the dialog, string, image and view helpers. Each Instance getter calls get(), which builds
 * the object on first access and then returns that same object.
 */
package com.cysabex.view.profile

import com.cysabex.view.dialog.DialogFactory
import com.cysabex.view.utils.ImageLoader
import com.cysabex.view.utils.ImagesUrlsUtils
import com.cysabex.view.utils.StringFormatter
import com.cysabex.view.utils.ViewUtils

import dagger.Lazy

import javax.inject.Inject

class ProfileFragmentViewWrapper {

	@Inject lateinit var stateModel: Lazy<ProfileFragmentStateModel>
	/**
	 * Every read goes through get(), but Lazy hands back the object it built first, so the view
	 * and its callers share one state model.
	 */
	val stateModelInstance: ProfileFragmentStateModel get() = stateModel.get()

	@Inject lateinit var presenter: Lazy<ProfileFragmentPresenter>
	/**
	 * The presenter is not built at injection time, only when this getter is first read.
	 */
	val presenterInstance: ProfileFragmentPresenter get() = presenter.get()

	@Inject lateinit var dialogFactory: Lazy<DialogFactory>
	val dialogFactoryInstance: DialogFactory get() = dialogFactory.get()

	@Inject lateinit var stringFormatter: Lazy<StringFormatter>
	val stringFormatterInstance: StringFormatter get() = stringFormatter.get()

	@Inject lateinit var imageLoader: Lazy<ImageLoader>
	val imageLoaderInstance: ImageLoader get() = imageLoader.get()

	@Inject lateinit var viewUtils: Lazy<ViewUtils>
	val viewUtilsInstance: ViewUtils get() = viewUtils.get()

	@Inject lateinit var imagesUrlsUtils: Lazy<ImagesUrlsUtils>
	val imagesUrlsUtilsInstance: ImagesUrlsUtils get() = imagesUrlsUtils.get()

}
