/*
 * Sets five fields on a SelectedGiftFragmentViewWrapper, its presenter, its state model and three
 * view helpers, each held as a Lazy. The stored providers are wrapped with DoubleCheck.lazy in
 * injectMembers and handed to the static setters in a fixed order. Because only wrappers are
 * assigned, no presenter, state model or helper is built during injection; each comes into being
 * on the first get of its handle, and that one object is returned for later gets.
 */
package com.cysabex.view.gift.selected;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;
import com.cysabex.view.utils.ViewUtils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SelectedGiftFragmentViewWrapper_MembersInjector implements MembersInjector<SelectedGiftFragmentViewWrapper> {
  /**
   * Each provider field is final and set only in the constructor; create is an equivalent static
   * way to build the injector.
   */
  private final Provider<SelectedGiftFragmentPresenter> presenterProvider;

  private final Provider<SelectedGiftFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  public SelectedGiftFragmentViewWrapper_MembersInjector(
      Provider<SelectedGiftFragmentPresenter> presenterProvider,
      Provider<SelectedGiftFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<ViewUtils> viewUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<SelectedGiftFragmentViewWrapper> create(
      Provider<SelectedGiftFragmentPresenter> presenterProvider,
      Provider<SelectedGiftFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider, Provider<ViewUtils> viewUtilsProvider) {
    return new SelectedGiftFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(SelectedGiftFragmentViewWrapper instance) {
    // The setter order has no effect on the result since each setter assigns one separate field
    // and nothing is fetched; the Lazy for the presenter, for example, asks presenterProvider only
    // when the view wrapper first calls get.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
    injectViewUtils(instance, DoubleCheck.lazy(viewUtilsProvider));
  }

  public static void injectPresenter(SelectedGiftFragmentViewWrapper instance,
      Lazy<SelectedGiftFragmentPresenter> presenter) {
    // Direct field assignment means the presenter field in SelectedGiftFragmentViewWrapper must be
    // visible from this package, not private.
    instance.presenter = presenter;
  }

  public static void injectStateModel(SelectedGiftFragmentViewWrapper instance,
      Lazy<SelectedGiftFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(SelectedGiftFragmentViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectStringFormatter(SelectedGiftFragmentViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }

  public static void injectViewUtils(SelectedGiftFragmentViewWrapper instance,
      Lazy<ViewUtils> viewUtils) {
    instance.viewUtils = viewUtils;
  }
}
