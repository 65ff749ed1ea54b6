/*
 * Fills a view wrapper's presenter, state model and dialog factory fields with Dagger Lazy handles
 * built from three Providers stored at construction. Each injectMembers call wraps every Provider
 * in a fresh DoubleCheck, so no dependency is created during injection. Each dependency is built
 * the first time the wrapper calls get() on its handle, and that handle then keeps returning the
 * same result. The static inject methods each set one field and can be called on their own, with
 * any Lazy, by code that fills the fields itself.
 */
package com.cysabex.view.passcode.add;

import com.cysabex.view.dialog.DialogFactory;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AddPasscodeFragmentViewWrapper_MembersInjector implements MembersInjector<AddPasscodeFragmentViewWrapper> {
  private final Provider<AddPasscodeFragmentPresenter> presenterProvider;

  private final Provider<AddPasscodeFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  public AddPasscodeFragmentViewWrapper_MembersInjector(
      Provider<AddPasscodeFragmentPresenter> presenterProvider,
      Provider<AddPasscodeFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static MembersInjector<AddPasscodeFragmentViewWrapper> create(
      Provider<AddPasscodeFragmentPresenter> presenterProvider,
      Provider<AddPasscodeFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    return new AddPasscodeFragmentViewWrapper_MembersInjector(
        presenterProvider, stateModelProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(AddPasscodeFragmentViewWrapper instance) {
    // A new Lazy is made on every call, so two wrappers injected by this injector get separate
    // handles, and each handle caches its own first get() result.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
  }

  public static void injectPresenter(
      AddPasscodeFragmentViewWrapper instance, Lazy<AddPasscodeFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(
      AddPasscodeFragmentViewWrapper instance, Lazy<AddPasscodeFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(
      AddPasscodeFragmentViewWrapper instance, Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
