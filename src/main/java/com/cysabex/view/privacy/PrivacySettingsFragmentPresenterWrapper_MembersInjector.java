/*
 * Sets the privacy fragment presenter wrapper's userInteractor field to a Lazy around the stored
 * Provider, using a setter declared in this class. The interactor is created only on the wrapper's
 * first get(), and that handle returns the same result on later calls.
 */
package com.cysabex.view.privacy;

import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PrivacySettingsFragmentPresenterWrapper_MembersInjector implements MembersInjector<PrivacySettingsFragmentPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  public PrivacySettingsFragmentPresenterWrapper_MembersInjector(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<PrivacySettingsFragmentPresenterWrapper> create(Provider<UserInteractor> userInteractorProvider) {
    return new PrivacySettingsFragmentPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(PrivacySettingsFragmentPresenterWrapper instance) {
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
  }

  /**
   * Public and static, so the field can be set with any Lazy without constructing this injector.
   */
  public static void injectUserInteractor(
      PrivacySettingsFragmentPresenterWrapper instance, Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
