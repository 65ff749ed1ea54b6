/*
 * Supplies a BalanceActivityPresenterWrapper with a lazily resolved UserInteractor. It has a
 * single provider and a single step. The field is not assigned here: injectMembers delegates to
 * the static setter of LoggedActivityPresenterWrapper_MembersInjector.
 */
package com.cysabex.view.balance;

import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BalanceActivityPresenterWrapper_MembersInjector implements MembersInjector<BalanceActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  public BalanceActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<BalanceActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new BalanceActivityPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(BalanceActivityPresenterWrapper instance) {
    // The instance is accepted by the logged presenter wrapper injector's setter. The field filled
    // is therefore the one that injector manages, and this class has no field of its own to set.
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
  }
}
