/*
 * Hands a NotificationsFragmentPresenterWrapper a lazily resolved SettingsInteractor, which is the
 * only member this injector sets.
 */
package com.cysabex.view.notifications;

import com.cysabex.domain.interactor.SettingsInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NotificationsFragmentPresenterWrapper_MembersInjector implements MembersInjector<NotificationsFragmentPresenterWrapper> {
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  public NotificationsFragmentPresenterWrapper_MembersInjector(
      Provider<SettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static MembersInjector<NotificationsFragmentPresenterWrapper> create(
      Provider<SettingsInteractor> settingsInteractorProvider) {
    return new NotificationsFragmentPresenterWrapper_MembersInjector(settingsInteractorProvider);
  }

  @Override
  public void injectMembers(NotificationsFragmentPresenterWrapper instance) {
    // The provider is not called here; DoubleCheck.lazy calls it once, on the first get() of the
    // stored handle, and caches the result, so injection alone never builds the interactor.
    injectSettingsInteractor(instance, DoubleCheck.lazy(settingsInteractorProvider));
  }

  /**
   * Replaces whatever settingsInteractor held before, so after two calls only the later Lazy
   * remains.
   */
  public static void injectSettingsInteractor(NotificationsFragmentPresenterWrapper instance,
      Lazy<SettingsInteractor> settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}
