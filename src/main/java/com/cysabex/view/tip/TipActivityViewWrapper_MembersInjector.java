/*
 * Fills the presenter and state model fields of a TipActivityViewWrapper with Lazy handles built
 * from two stored providers. injectMembers wraps each provider and passes it to the static
 * setters, which can also be called one at a time.
 */
package com.cysabex.view.tip;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TipActivityViewWrapper_MembersInjector implements MembersInjector<TipActivityViewWrapper> {
  private final Provider<TipActivityPresenter> presenterProvider;

  private final Provider<TipActivityStateModel> stateModelProvider;

  public TipActivityViewWrapper_MembersInjector(Provider<TipActivityPresenter> presenterProvider,
      Provider<TipActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<TipActivityViewWrapper> create(
      Provider<TipActivityPresenter> presenterProvider,
      Provider<TipActivityStateModel> stateModelProvider) {
    return new TipActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(TipActivityViewWrapper instance) {
    // DoubleCheck makes get() on the resulting Lazy call the provider at most once and return the
    // cached value afterwards, so nothing is built during injection itself.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
  }

  public static void injectPresenter(TipActivityViewWrapper instance,
      Lazy<TipActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(TipActivityViewWrapper instance,
      Lazy<TipActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
