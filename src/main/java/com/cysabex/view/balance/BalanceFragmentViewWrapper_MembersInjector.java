/*
 * Supplies a BalanceFragmentViewWrapper with four lazily resolved dependencies: presenter, state
 * model, DialogFactory and StringFormatter. The providers are fixed when the injector is built.
 * injectMembers wraps each one in its own DoubleCheck and assigns it to the matching field, so
 * nothing is created during injection and each object is made on its first get(). The static
 * setters replace a single field with a caller-supplied Lazy.
 */
package com.cysabex.view.balance;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BalanceFragmentViewWrapper_MembersInjector implements MembersInjector<BalanceFragmentViewWrapper> {
  /**
   * Here the constructor order is presenter, state model, dialog factory, string formatter. This
   * is the reverse of the first two in the two-factor view injector, so callers must not reuse
   * that argument order.
   */
  private final Provider<BalanceFragmentPresenter> presenterProvider;

  private final Provider<BalanceFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public BalanceFragmentViewWrapper_MembersInjector(
      Provider<BalanceFragmentPresenter> presenterProvider,
      Provider<BalanceFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<BalanceFragmentViewWrapper> create(
      Provider<BalanceFragmentPresenter> presenterProvider,
      Provider<BalanceFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new BalanceFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(BalanceFragmentViewWrapper instance) {
    // Each assignment stands alone. Because the handles are lazy, a presenter that itself needs
    // the view can still be resolved later, when get() is first called.
    instance.presenter = DoubleCheck.lazy(presenterProvider);
    instance.stateModel = DoubleCheck.lazy(stateModelProvider);
    instance.dialogFactory = DoubleCheck.lazy(dialogFactoryProvider);
    instance.stringFormatter = DoubleCheck.lazy(stringFormatterProvider);
  }

  public static void injectPresenter(BalanceFragmentViewWrapper instance,
      Lazy<BalanceFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(BalanceFragmentViewWrapper instance,
      Lazy<BalanceFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(BalanceFragmentViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    // The Lazy is stored without wrapping, so repeated get() calls return one object only if the
    // supplied Lazy ensures it.
    instance.dialogFactory = dialogFactory;
  }

  public static void injectStringFormatter(BalanceFragmentViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
