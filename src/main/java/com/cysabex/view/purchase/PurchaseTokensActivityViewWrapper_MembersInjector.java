/*
 * Injects a PurchaseTokensActivityViewWrapper with lazy handles to its presenter, its state model
 * and a dialog factory. The constructor or create stores the three providers. injectMembers wraps
 * each provider in DoubleCheck.lazy and passes it to the matching static setter, which writes the
 * wrapper's field directly, so those fields need package visibility.
 */
package com.cysabex.view.purchase;

import com.cysabex.view.dialog.DialogFactory;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PurchaseTokensActivityViewWrapper_MembersInjector implements MembersInjector<PurchaseTokensActivityViewWrapper> {
  private final Provider<PurchaseTokensActivityPresenter> presenterProvider;

  private final Provider<PurchaseTokensActivityStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  public PurchaseTokensActivityViewWrapper_MembersInjector(
      Provider<PurchaseTokensActivityPresenter> presenterProvider,
      Provider<PurchaseTokensActivityStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static MembersInjector<PurchaseTokensActivityViewWrapper> create(
      Provider<PurchaseTokensActivityPresenter> presenterProvider,
      Provider<PurchaseTokensActivityStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    return new PurchaseTokensActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(PurchaseTokensActivityViewWrapper instance) {
    // Injection only stores Lazy objects. The presenter, state model and dialog factory are built
    // on the first get(), so a provider that throws does so at that call rather than here.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
  }

  public static void injectPresenter(PurchaseTokensActivityViewWrapper instance,
      Lazy<PurchaseTokensActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(PurchaseTokensActivityViewWrapper instance,
      Lazy<PurchaseTokensActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  /**
   * Public and static, so the dialog factory field can be set without an injector instance.
   */
  public static void injectDialogFactory(PurchaseTokensActivityViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
