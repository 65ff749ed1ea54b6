/*
 * Injects the userInteractor of a PasscodeActivityPresenterWrapper by reusing the logged-presenter
 * injector's static setter, so the field belongs to the LoggedActivityPresenterWrapper type and is
 * reached here through inheritance.
 */
package com.cysabex.view.passcode;

import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PasscodeActivityPresenterWrapper_MembersInjector implements MembersInjector<PasscodeActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  public PasscodeActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<PasscodeActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new PasscodeActivityPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(PasscodeActivityPresenterWrapper instance) {
    // A new Lazy is made on each injection, so for this presenter the provider runs at most once,
    // on the first get().
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
  }
}
