/*
 * Fills an activity view wrapper's presenter and state model fields with Dagger Lazy handles built
 * from two Providers stored at construction. injectMembers wraps each Provider in a new
 * DoubleCheck and passes it to that field's static setter. Neither dependency is created during
 * injection; each is built on the first get() of its handle and cached there.
 */
package com.cysabex.view.privacy;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PrivacySettingsActivityViewWrapper_MembersInjector implements MembersInjector<PrivacySettingsActivityViewWrapper> {
  private final Provider<PrivacySettingsActivityPresenter> presenterProvider;

  private final Provider<PrivacySettingsActivityStateModel> stateModelProvider;

  public PrivacySettingsActivityViewWrapper_MembersInjector(
      Provider<PrivacySettingsActivityPresenter> presenterProvider,
      Provider<PrivacySettingsActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<PrivacySettingsActivityViewWrapper> create(
      Provider<PrivacySettingsActivityPresenter> presenterProvider,
      Provider<PrivacySettingsActivityStateModel> stateModelProvider) {
    return new PrivacySettingsActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(PrivacySettingsActivityViewWrapper instance) {
    // Only these two fields are filled; a fresh Lazy per call keeps each injected wrapper's
    // handles separate from those of any other instance.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
  }

  public static void injectPresenter(
      PrivacySettingsActivityViewWrapper instance,
      Lazy<PrivacySettingsActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(
      PrivacySettingsActivityViewWrapper instance,
      Lazy<PrivacySettingsActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
