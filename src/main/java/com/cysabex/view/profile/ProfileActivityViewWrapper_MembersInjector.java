/*
 * Injects a ProfileActivityViewWrapper with lazy handles to its presenter and state model,
 * following Dagger's MembersInjector contract. The two providers are kept from construction.
 * injectMembers wraps each provider in DoubleCheck.lazy and passes it to a static setter that
 * writes the matching field directly, so those fields need package visibility.
 */
package com.cysabex.view.profile;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ProfileActivityViewWrapper_MembersInjector implements MembersInjector<ProfileActivityViewWrapper> {
  private final Provider<ProfileActivityPresenter> presenterProvider;

  private final Provider<ProfileActivityStateModel> stateModelProvider;

  public ProfileActivityViewWrapper_MembersInjector(
      Provider<ProfileActivityPresenter> presenterProvider,
      Provider<ProfileActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<ProfileActivityViewWrapper> create(
      Provider<ProfileActivityPresenter> presenterProvider,
      Provider<ProfileActivityStateModel> stateModelProvider) {
    return new ProfileActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(ProfileActivityViewWrapper instance) {
    // Neither the presenter nor the state model is built here. A provider is first called when the
    // wrapper calls get() on its Lazy, and later get() calls return that same object.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
  }

  public static void injectPresenter(ProfileActivityViewWrapper instance,
      Lazy<ProfileActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(ProfileActivityViewWrapper instance,
      Lazy<ProfileActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
