/*
 * Fills the user-interactor dependency of a ProfileActivityPresenterWrapper through Dagger's
 * MembersInjector contract. The constructor or create keeps the provider, and injectMembers passes
 * the instance to the setter owned by LoggedActivityPresenterWrapper_MembersInjector rather than
 * assigning a field here.
 */
package com.cysabex.view.profile;

import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ProfileActivityPresenterWrapper_MembersInjector implements MembersInjector<ProfileActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  public ProfileActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<ProfileActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new ProfileActivityPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(ProfileActivityPresenterWrapper instance) {
    // Each call builds a new DoubleCheck lazy, so each injected instance asks the provider at most
    // once, on its first get(), and then reuses that result.
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
  }
}
