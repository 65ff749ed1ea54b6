/*
 * Injects four fields of a WelcomeFragmentViewWrapper: the presenter, the state model, the dialog
 * factory and the string formatter. The constructor, or create, stores one Provider per field.
 * injectMembers wraps each Provider in a Lazy and assigns it through a static setter, so no object
 * is built until the wrapper first calls get() on that field.
 */
package com.cysabex.view.welcome;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WelcomeFragmentViewWrapper_MembersInjector implements MembersInjector<WelcomeFragmentViewWrapper> {
  private final Provider<WelcomeFragmentPresenter> presenterProvider;

  private final Provider<WelcomeFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  /**
   * The providers are only stored here, not called. They are called later through the Lazy
   * wrappers that injectMembers builds.
   */
  public WelcomeFragmentViewWrapper_MembersInjector(
      Provider<WelcomeFragmentPresenter> presenterProvider,
      Provider<WelcomeFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<WelcomeFragmentViewWrapper> create(
      Provider<WelcomeFragmentPresenter> presenterProvider,
      Provider<WelcomeFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new WelcomeFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(WelcomeFragmentViewWrapper instance) {
    // Each field gets its own Lazy, which caches its first result, so repeated get() calls on one
    // field return the same object. A second injectMembers call replaces the wrappers with new
    // ones, which may produce new objects.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  /**
   * The static inject methods are public, so an injector can set a single field without building
   * this class. Each one overwrites whatever the field held before.
   */
  public static void injectPresenter(WelcomeFragmentViewWrapper instance,
      Lazy<WelcomeFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(WelcomeFragmentViewWrapper instance,
      Lazy<WelcomeFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(WelcomeFragmentViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectStringFormatter(WelcomeFragmentViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
