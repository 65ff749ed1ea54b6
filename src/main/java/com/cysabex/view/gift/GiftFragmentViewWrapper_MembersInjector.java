/*
 * Wires the Gift fragment view wrapper to four lazily built collaborators: its presenter, its
 * state model, a dialog factory and a string formatter. create stores the four providers, and
 * injectMembers wraps each one in DoubleCheck.lazy and assigns it through the matching static
 * setter. Because the wrapper receives Lazy handles, none of these objects exists until the view
 * first calls get() on it. After that first call, the same instance comes back on every call.
 */
package com.cysabex.view.gift;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GiftFragmentViewWrapper_MembersInjector
    implements MembersInjector<GiftFragmentViewWrapper> {
  private final Provider<GiftFragmentPresenter> presenterProvider;

  private final Provider<GiftFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public GiftFragmentViewWrapper_MembersInjector(
      Provider<GiftFragmentPresenter> presenterProvider,
      Provider<GiftFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<GiftFragmentViewWrapper> create(
      Provider<GiftFragmentPresenter> presenterProvider,
      Provider<GiftFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new GiftFragmentViewWrapper_MembersInjector(
        presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(GiftFragmentViewWrapper instance) {
    // The four fields are independent, so the order of these setter calls does not change the
    // result. Each Lazy is new, so caching happens per wrapper, and whether two wrappers get the
    // same object depends on the provider.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  public static void injectPresenter(
      GiftFragmentViewWrapper instance, Lazy<GiftFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(
      GiftFragmentViewWrapper instance, Lazy<GiftFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  /**
   * The setters are public and static, so one field can be filled without an injector instance.
   * They assign directly, which requires the field to be reachable from this package.
   */
  public static void injectDialogFactory(
      GiftFragmentViewWrapper instance, Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectStringFormatter(
      GiftFragmentViewWrapper instance, Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
