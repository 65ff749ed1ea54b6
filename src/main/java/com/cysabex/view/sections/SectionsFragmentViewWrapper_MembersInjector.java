/*
 * Sets five deferred dependencies on a SectionsFragmentViewWrapper: presenter, state model, dialog
 * factory, string formatter and view utilities. The five providers are stored in constructor
 * order. injectMembers wraps each one in its own Lazy and passes it to the matching static setter.
 * Nothing is built during injection. Each object is made on the first get() through its field and
 * then cached inside that Lazy. The five setters are plain field writes, so the target fields must
 * not be private.
 */
package com.cysabex.view.sections;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;
import com.cysabex.view.utils.ViewUtils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SectionsFragmentViewWrapper_MembersInjector implements MembersInjector<SectionsFragmentViewWrapper> {
  private final Provider<SectionsFragmentPresenter> presenterProvider;

  private final Provider<SectionsFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  /**
   * The argument order here is the order create expects. Swapping two providers of the same shape
   * would not be caught unless their types differ, and here all five types differ.
   */
  public SectionsFragmentViewWrapper_MembersInjector(
      Provider<SectionsFragmentPresenter> presenterProvider,
      Provider<SectionsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider, Provider<ViewUtils> viewUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<SectionsFragmentViewWrapper> create(
      Provider<SectionsFragmentPresenter> presenterProvider,
      Provider<SectionsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider, Provider<ViewUtils> viewUtilsProvider) {
    return new SectionsFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(SectionsFragmentViewWrapper instance) {
    // Each of the five wrappers is independent. For example, calling get() on the dialog factory
    // handle creates only the dialog factory and leaves the presenter and the other three unbuilt.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
    injectViewUtils(instance, DoubleCheck.lazy(viewUtilsProvider));
  }

  /**
   * Stores the Lazy without resolving it. Calling this setter again replaces the handle, along
   * with any presenter it had already cached.
   */
  public static void injectPresenter(SectionsFragmentViewWrapper instance,
      Lazy<SectionsFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(SectionsFragmentViewWrapper instance,
      Lazy<SectionsFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(SectionsFragmentViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectStringFormatter(SectionsFragmentViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }

  /**
   * The view utilities handle follows the same rule: it is written as given and resolved only on
   * first use.
   */
  public static void injectViewUtils(SectionsFragmentViewWrapper instance,
      Lazy<ViewUtils> viewUtils) {
    instance.viewUtils = viewUtils;
  }
}
