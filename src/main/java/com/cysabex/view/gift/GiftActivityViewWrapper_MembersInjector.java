/*
 * Sets the presenter and state model fields of the Gift activity view wrapper to lazy handles over
 * the providers given at creation. create and the constructor only store the providers.
 * injectMembers wraps each one and passes it to a static setter, which assigns the field directly
 * and so needs that field to be reachable from this package.
 */
package com.cysabex.view.gift;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GiftActivityViewWrapper_MembersInjector
    implements MembersInjector<GiftActivityViewWrapper> {
  private final Provider<GiftActivityPresenter> presenterProvider;

  private final Provider<GiftActivityStateModel> stateModelProvider;

  public GiftActivityViewWrapper_MembersInjector(
      Provider<GiftActivityPresenter> presenterProvider,
      Provider<GiftActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<GiftActivityViewWrapper> create(
      Provider<GiftActivityPresenter> presenterProvider,
      Provider<GiftActivityStateModel> stateModelProvider) {
    return new GiftActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(GiftActivityViewWrapper instance) {
    // A fresh Lazy is made on each call, so each injected wrapper resolves and caches its own
    // presenter the first time it uses it.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
  }

  public static void injectPresenter(
      GiftActivityViewWrapper instance, Lazy<GiftActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(
      GiftActivityViewWrapper instance, Lazy<GiftActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
