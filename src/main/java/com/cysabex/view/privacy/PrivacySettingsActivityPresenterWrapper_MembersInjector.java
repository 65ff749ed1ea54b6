/*
 * Gives the privacy activity presenter wrapper its UserInteractor handle by calling the static
 * setter of LoggedActivityPresenterWrapper_MembersInjector. The field being filled is the one that
 * setter writes, and this class defines no setter of its own. The Provider is wrapped in a fresh
 * DoubleCheck on each call, so the interactor is created only on the handle's first get().
 */
package com.cysabex.view.privacy;

import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PrivacySettingsActivityPresenterWrapper_MembersInjector implements MembersInjector<PrivacySettingsActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  public PrivacySettingsActivityPresenterWrapper_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<PrivacySettingsActivityPresenterWrapper> create(Provider<UserInteractor> userInteractorProvider) {
    return new PrivacySettingsActivityPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(PrivacySettingsActivityPresenterWrapper instance) {
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
  }
}
