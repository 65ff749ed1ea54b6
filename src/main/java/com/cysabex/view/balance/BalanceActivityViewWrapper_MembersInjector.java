/*
 * Supplies a BalanceActivityViewWrapper with its presenter and state model as Dagger Lazy handles.
 * The two providers are stored at construction. injectMembers wraps each in DoubleCheck.lazy, so
 * each object is created on its first get() and reused after that. The static setters assign one
 * field from a Lazy the caller provides.
 */
package com.cysabex.view.balance;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BalanceActivityViewWrapper_MembersInjector implements MembersInjector<BalanceActivityViewWrapper> {
  private final Provider<BalanceActivityPresenter> presenterProvider;

  private final Provider<BalanceActivityStateModel> stateModelProvider;

  public BalanceActivityViewWrapper_MembersInjector(
      Provider<BalanceActivityPresenter> presenterProvider,
      Provider<BalanceActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<BalanceActivityViewWrapper> create(
      Provider<BalanceActivityPresenter> presenterProvider,
      Provider<BalanceActivityStateModel> stateModelProvider) {
    return new BalanceActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(BalanceActivityViewWrapper instance) {
    // The two fields are independent DoubleCheck handles. Calling get() on the presenter does not
    // create the state model, and the reverse also holds.
    instance.presenter = DoubleCheck.lazy(presenterProvider);
    instance.stateModel = DoubleCheck.lazy(stateModelProvider);
  }

  public static void injectPresenter(BalanceActivityViewWrapper instance,
      Lazy<BalanceActivityPresenter> presenter) {
    // No wrapping happens here, so a plain non-caching Lazy passed in stays non-caching.
    instance.presenter = presenter;
  }

  public static void injectStateModel(BalanceActivityViewWrapper instance,
      Lazy<BalanceActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
