/*
 * Gives a PasscodeActivityViewWrapper its presenter and stateModel as Lazy handles over two stored
 * providers, so injection finishes without creating either object.
 */
package com.cysabex.view.passcode;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PasscodeActivityViewWrapper_MembersInjector implements MembersInjector<PasscodeActivityViewWrapper> {
  private final Provider<PasscodeActivityPresenter> presenterProvider;

  private final Provider<PasscodeActivityStateModel> stateModelProvider;

  public PasscodeActivityViewWrapper_MembersInjector(
      Provider<PasscodeActivityPresenter> presenterProvider,
      Provider<PasscodeActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<PasscodeActivityViewWrapper> create(
      Provider<PasscodeActivityPresenter> presenterProvider,
      Provider<PasscodeActivityStateModel> stateModelProvider) {
    return new PasscodeActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(PasscodeActivityViewWrapper instance) {
    // The first get() on each handle calls its provider, and later calls return the cached object;
    // the two handles share no state.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
  }

  /**
   * Writes the field directly, so it needs at least package access; any earlier handle is dropped.
   */
  public static void injectPresenter(PasscodeActivityViewWrapper instance,
      Lazy<PasscodeActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  /**
   * Can be called on its own with any Lazy, without building the injector.
   */
  public static void injectStateModel(PasscodeActivityViewWrapper instance,
      Lazy<PasscodeActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
