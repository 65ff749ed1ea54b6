/*
 * Gives a ProfileFragmentViewWrapper its presenter and state model plus five view helpers, each as
 * a lazily resolved handle. The seven providers are captured once at construction. injectMembers
 * then runs the seven static setters, each receiving a new DoubleCheck lazy over its provider.
 * Nothing is resolved during injection. Each dependency is built the first time the wrapper calls
 * get() on it and is then reused for that wrapper.
 */
package com.cysabex.view.profile;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.ImageLoader;
import com.cysabex.view.utils.ImagesUrlsUtils;
import com.cysabex.view.utils.StringFormatter;
import com.cysabex.view.utils.ViewUtils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ProfileFragmentViewWrapper_MembersInjector implements MembersInjector<ProfileFragmentViewWrapper> {
  private final Provider<ProfileFragmentPresenter> presenterProvider;

  private final Provider<ProfileFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  private final Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider;

  /**
   * Every parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile rather than wiring the wrong object into a field.
   */
  public ProfileFragmentViewWrapper_MembersInjector(
      Provider<ProfileFragmentPresenter> presenterProvider,
      Provider<ProfileFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewUtils> viewUtilsProvider, Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewUtilsProvider = viewUtilsProvider;
    this.imagesUrlsUtilsProvider = imagesUrlsUtilsProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. It does the same as calling the
   * constructor with the same seven providers.
   */
  public static MembersInjector<ProfileFragmentViewWrapper> create(
      Provider<ProfileFragmentPresenter> presenterProvider,
      Provider<ProfileFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewUtils> viewUtilsProvider, Provider<ImagesUrlsUtils> imagesUrlsUtilsProvider) {
    return new ProfileFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider, imageLoaderProvider, viewUtilsProvider, imagesUrlsUtilsProvider);
  }

  @Override
  public void injectMembers(ProfileFragmentViewWrapper instance) {
    // Each line wraps its provider in a new DoubleCheck lazy, so two wrappers injected by the same
    // injector hold separate Lazy objects. Whether they end up sharing one presenter or helper
    // depends on how the provider itself is scoped.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
    injectImageLoader(instance, DoubleCheck.lazy(imageLoaderProvider));
    injectViewUtils(instance, DoubleCheck.lazy(viewUtilsProvider));
    injectImagesUrlsUtils(instance, DoubleCheck.lazy(imagesUrlsUtilsProvider));
  }

  /**
   * Static, so a caller that holds only the instance and a Lazy can set this one field. The field
   * is assigned directly, so it must be visible within the package.
   */
  public static void injectPresenter(ProfileFragmentViewWrapper instance,
      Lazy<ProfileFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(ProfileFragmentViewWrapper instance,
      Lazy<ProfileFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(ProfileFragmentViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectStringFormatter(ProfileFragmentViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }

  public static void injectImageLoader(ProfileFragmentViewWrapper instance,
      Lazy<ImageLoader> imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewUtils(ProfileFragmentViewWrapper instance,
      Lazy<ViewUtils> viewUtils) {
    instance.viewUtils = viewUtils;
  }

  /**
   * Like the other setters, this one only stores the reference. The image URL helper is created
   * when the wrapper first calls get().
   */
  public static void injectImagesUrlsUtils(ProfileFragmentViewWrapper instance,
      Lazy<ImagesUrlsUtils> imagesUrlsUtils) {
    instance.imagesUrlsUtils = imagesUrlsUtils;
  }
}
