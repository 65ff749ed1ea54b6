/*
 * Injects an AuthActivityViewWrapper with lazy handles to its presenter and state model. create is
 * equivalent to calling the constructor with the same two providers.
 */
package com.cysabex.view.auth;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthActivityViewWrapper_MembersInjector implements MembersInjector<AuthActivityViewWrapper> {
  private final Provider<AuthActivityPresenter> presenterProvider;

  private final Provider<AuthActivityStateModel> stateModelProvider;

  public AuthActivityViewWrapper_MembersInjector(
      Provider<AuthActivityPresenter> presenterProvider,
      Provider<AuthActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<AuthActivityViewWrapper> create(
      Provider<AuthActivityPresenter> presenterProvider,
      Provider<AuthActivityStateModel> stateModelProvider) {
    return new AuthActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(AuthActivityViewWrapper instance) {
    // Injection only writes the fields. The presenter and state model are built on their first
    // get(), so any failure inside their providers surfaces there rather than here.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
  }

  public static void injectPresenter(
      AuthActivityViewWrapper instance, Lazy<AuthActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(
      AuthActivityViewWrapper instance, Lazy<AuthActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
