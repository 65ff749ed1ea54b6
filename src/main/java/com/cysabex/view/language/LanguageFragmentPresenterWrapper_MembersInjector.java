/*
 * Assigns a LanguageFragmentPresenterWrapper its settings interactor as a Lazy handle, built in
 * injectMembers from the provider kept at construction.
 */
package com.cysabex.view.language;

import com.cysabex.domain.interactor.SettingsInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LanguageFragmentPresenterWrapper_MembersInjector implements MembersInjector<LanguageFragmentPresenterWrapper> {
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  public LanguageFragmentPresenterWrapper_MembersInjector(
      Provider<SettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static MembersInjector<LanguageFragmentPresenterWrapper> create(
      Provider<SettingsInteractor> settingsInteractorProvider) {
    return new LanguageFragmentPresenterWrapper_MembersInjector(settingsInteractorProvider);
  }

  @Override
  public void injectMembers(LanguageFragmentPresenterWrapper instance) {
    // DoubleCheck.lazy defers the provider call: the interactor is requested on the first get of
    // the handle, and every later get on that same handle returns the first result instead of
    // asking the provider again.
    injectSettingsInteractor(instance, DoubleCheck.lazy(settingsInteractorProvider));
  }

  public static void injectSettingsInteractor(LanguageFragmentPresenterWrapper instance,
      Lazy<SettingsInteractor> settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}
