/*
 * Supplies a TwoFactorAuthFragmentViewWrapper with four lazily resolved dependencies: its state
 * model, presenter, DialogFactory and StringFormatter. The four providers are fixed at
 * construction. injectMembers turns each one into a DoubleCheck Lazy and assigns it to the
 * matching field. Nothing is created during injection, so the view can be injected before its
 * presenter or state model could be built, as long as get() is called later. The static setters
 * replace one field at a time with a caller-supplied Lazy.
 */
package com.cysabex.view.auth.two_factor_auth;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TwoFactorAuthFragmentViewWrapper_MembersInjector implements MembersInjector<TwoFactorAuthFragmentViewWrapper> {
  /**
   * The constructor and create take the providers in the order state model, presenter, dialog
   * factory, string formatter. Callers must keep that order, because DialogFactory and
   * StringFormatter are distinct types but the first two are easy to swap when editing.
   */
  private final Provider<TwoFactorAuthFragmentStateModel> stateModelProvider;

  private final Provider<TwoFactorAuthFragmentPresenter> presenterProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public TwoFactorAuthFragmentViewWrapper_MembersInjector(
      Provider<TwoFactorAuthFragmentStateModel> stateModelProvider,
      Provider<TwoFactorAuthFragmentPresenter> presenterProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.stateModelProvider = stateModelProvider;
    this.presenterProvider = presenterProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<TwoFactorAuthFragmentViewWrapper> create(
      Provider<TwoFactorAuthFragmentStateModel> stateModelProvider,
      Provider<TwoFactorAuthFragmentPresenter> presenterProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new TwoFactorAuthFragmentViewWrapper_MembersInjector(stateModelProvider, presenterProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(TwoFactorAuthFragmentViewWrapper instance) {
    // Each field gets its own DoubleCheck, so the first get() on one field resolves only that
    // dependency. For example, showing a dialog creates the DialogFactory but not the
    // StringFormatter.
    instance.stateModel = DoubleCheck.lazy(stateModelProvider);
    instance.presenter = DoubleCheck.lazy(presenterProvider);
    instance.dialogFactory = DoubleCheck.lazy(dialogFactoryProvider);
    instance.stringFormatter = DoubleCheck.lazy(stringFormatterProvider);
  }

  public static void injectStateModel(TwoFactorAuthFragmentViewWrapper instance,
      Lazy<TwoFactorAuthFragmentStateModel> stateModel) {
    // Overwrites whatever injectMembers assigned. The passed Lazy is used unchanged, so it is not
    // made to cache.
    instance.stateModel = stateModel;
  }

  public static void injectPresenter(TwoFactorAuthFragmentViewWrapper instance,
      Lazy<TwoFactorAuthFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogFactory(TwoFactorAuthFragmentViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectStringFormatter(TwoFactorAuthFragmentViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
