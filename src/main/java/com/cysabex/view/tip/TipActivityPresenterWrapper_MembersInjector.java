/*
 * Supplies a TipActivityPresenterWrapper with a lazily resolved UserInteractor. The stored
 * provider is wrapped in a caching Lazy on each injection and handed to the logged activity
 * presenter wrapper's injector, so the provider is not asked for anything until that Lazy's get()
 * is first called.
 */
package com.cysabex.view.tip;

import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TipActivityPresenterWrapper_MembersInjector implements MembersInjector<TipActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  public TipActivityPresenterWrapper_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<TipActivityPresenterWrapper> create(Provider<UserInteractor> userInteractorProvider) {
    return new TipActivityPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(TipActivityPresenterWrapper instance) {
    // A new DoubleCheck Lazy is made on every call, so each injected instance caches its own
    // UserInteractor.
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
  }
}
