/*
 * Fills a settings view wrapper's presenter, state model and dialog factory fields with Dagger
 * Lazy handles built from three Providers stored at construction. injectMembers wraps each
 * Provider in a fresh DoubleCheck and hands it to the matching static setter. No dependency is
 * created at injection time. Each one is built on the first get() of its handle and reused through
 * that handle afterwards. The setters assign one field each and can be called directly with any
 * Lazy.
 */
package com.cysabex.view.passcode.settings;

import com.cysabex.view.dialog.DialogFactory;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PasscodeSettingsFragmentViewWrapper_MembersInjector implements MembersInjector<PasscodeSettingsFragmentViewWrapper> {
  private final Provider<PasscodeSettingsFragmentPresenter> presenterProvider;

  private final Provider<PasscodeSettingsFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  public PasscodeSettingsFragmentViewWrapper_MembersInjector(
      Provider<PasscodeSettingsFragmentPresenter> presenterProvider,
      Provider<PasscodeSettingsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static MembersInjector<PasscodeSettingsFragmentViewWrapper> create(
      Provider<PasscodeSettingsFragmentPresenter> presenterProvider,
      Provider<PasscodeSettingsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    // Does the same as the constructor, but returns the interface type, so callers depend only on
    // MembersInjector.
    return new PasscodeSettingsFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(PasscodeSettingsFragmentViewWrapper instance) {
    // None of these calls resolves a Provider, so their order has no effect; a null instance
    // throws a NullPointerException at the first assignment.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
  }

  public static void injectPresenter(
      PasscodeSettingsFragmentViewWrapper instance,
      Lazy<PasscodeSettingsFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(
      PasscodeSettingsFragmentViewWrapper instance,
      Lazy<PasscodeSettingsFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(
      PasscodeSettingsFragmentViewWrapper instance, Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
