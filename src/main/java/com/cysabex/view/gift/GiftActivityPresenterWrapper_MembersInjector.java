/*
 * Fills the Gift activity presenter wrapper's user interactor with a lazy handle built from the
 * stored provider. injectMembers hands the work to the logged-activity presenter wrapper's
 * injector, so this class sets no field itself.
 */
package com.cysabex.view.gift;

import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GiftActivityPresenterWrapper_MembersInjector
    implements MembersInjector<GiftActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  public GiftActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<GiftActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new GiftActivityPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(GiftActivityPresenterWrapper instance) {
    // DoubleCheck.lazy defers provider.get() until the first Lazy.get() call and then caches that
    // result, so nothing is built during injection.
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(
        instance, DoubleCheck.lazy(userInteractorProvider));
  }
}
