/*
 * Dagger members injector for BannedActivityPresenterWrapper that sets only a UserInteractor, and
 * it does so through the setter in LoggedActivityPresenterWrapper_MembersInjector rather than
 * through a setter of its own.
 */
package com.cysabex.view.banned;

import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BannedActivityPresenterWrapper_MembersInjector
    implements MembersInjector<BannedActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  public BannedActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<BannedActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new BannedActivityPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(BannedActivityPresenterWrapper instance) {
    // DoubleCheck.lazy wraps the provider, so the interactor is not created until the wrapper
    // first calls get(); that call and every later one return the same instance.
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
  }
}
