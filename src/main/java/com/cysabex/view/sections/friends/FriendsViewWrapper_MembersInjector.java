/*
 * Supplies a FriendsViewWrapper with its presenter, state model and dialog factory through
 * Dagger's MembersInjector. The constructor or create captures the providers. injectMembers turns
 * each provider into a DoubleCheck.lazy handle and passes it to a static setter that assigns the
 * field. Nothing is built until the wrapper first calls get() on a handle, so a presenter the view
 * never touches is never created.
 */
package com.cysabex.view.sections.friends;

import com.cysabex.view.dialog.DialogFactory;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FriendsViewWrapper_MembersInjector implements MembersInjector<FriendsViewWrapper> {
  private final Provider<FriendsFragmentPresenter> presenterProvider;

  private final Provider<FriendsFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  public FriendsViewWrapper_MembersInjector(Provider<FriendsFragmentPresenter> presenterProvider,
      Provider<FriendsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static MembersInjector<FriendsViewWrapper> create(
      Provider<FriendsFragmentPresenter> presenterProvider,
      Provider<FriendsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    return new FriendsViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(FriendsViewWrapper instance) {
    // No provider's get() runs here, so this order only sets the order of field assignment. A
    // binding that fails to build shows up at the first get() on its handle, not during injection.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
  }

  /**
   * The setter is public and static, so any caller can replace this single handle. The value is
   * stored without checks.
   */
  public static void injectPresenter(FriendsViewWrapper instance,
      Lazy<FriendsFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(FriendsViewWrapper instance,
      Lazy<FriendsFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(FriendsViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
