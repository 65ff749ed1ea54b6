/*
 * Injects the single user interactor a LanguageActivityPresenterWrapper receives, by wrapping the
 * stored provider in DoubleCheck.lazy and delegating the assignment to the logged-activity
 * presenter injector.
 */
package com.cysabex.view.language;

import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LanguageActivityPresenterWrapper_MembersInjector implements MembersInjector<LanguageActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  public LanguageActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<LanguageActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new LanguageActivityPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(LanguageActivityPresenterWrapper instance) {
    // No setter of its own exists here; the call compiles only because
    // LanguageActivityPresenterWrapper is assignable to the parameter type of that static method.
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance,
        DoubleCheck.lazy(userInteractorProvider));
  }
}
