/*
 * Fills the presenter and stateModel fields of a WelcomeActivityViewWrapper for Dagger. Each
 * Provider is wrapped in a Lazy, so neither object is built until the wrapper first asks for it.
 */
package com.cysabex.view.welcome;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WelcomeActivityViewWrapper_MembersInjector implements MembersInjector<WelcomeActivityViewWrapper> {
  private final Provider<WelcomeActivityPresenter> presenterProvider;

  private final Provider<WelcomeActivityStateModel> stateModelProvider;

  public WelcomeActivityViewWrapper_MembersInjector(
      Provider<WelcomeActivityPresenter> presenterProvider,
      Provider<WelcomeActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<WelcomeActivityViewWrapper> create(
      Provider<WelcomeActivityPresenter> presenterProvider,
      Provider<WelcomeActivityStateModel> stateModelProvider) {
    return new WelcomeActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(WelcomeActivityViewWrapper instance) {
    // DoubleCheck.lazy calls the provider on the first get() only and returns that same object
    // afterwards, using double-checked locking. Each injectMembers call makes new Lazy wrappers.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
  }

  /**
   * These static setters assign the fields directly, so the fields must be visible from this
   * package.
   */
  public static void injectPresenter(WelcomeActivityViewWrapper instance,
      Lazy<WelcomeActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(WelcomeActivityViewWrapper instance,
      Lazy<WelcomeActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
