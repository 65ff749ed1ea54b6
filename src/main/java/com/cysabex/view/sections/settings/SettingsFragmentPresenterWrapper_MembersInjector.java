/*
 * Gives a SettingsFragmentPresenterWrapper lazy handles to its user, contacts and settings
 * interactors under Dagger's MembersInjector contract. The three providers are fixed when the
 * injector is built. Each injectMembers call wraps them in fresh DoubleCheck.lazy handles and
 * stores these through static setters. An interactor is created on the first get() of its handle,
 * at most once per handle even when first calls overlap, and the same object is returned
 * afterwards.
 */
package com.cysabex.view.sections.settings;

import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.SettingsInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsFragmentPresenterWrapper_MembersInjector implements MembersInjector<SettingsFragmentPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  public SettingsFragmentPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static MembersInjector<SettingsFragmentPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    return new SettingsFragmentPresenterWrapper_MembersInjector(userInteractorProvider, contactsInteractorProvider, settingsInteractorProvider);
  }

  @Override
  public void injectMembers(SettingsFragmentPresenterWrapper instance) {
    // Calling injectMembers again on the same wrapper replaces all three handles with new ones.
    // Instances cached by the old handles are then no longer reached through its fields.
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectContactsInteractor(instance, DoubleCheck.lazy(contactsInteractorProvider));
    injectSettingsInteractor(instance, DoubleCheck.lazy(settingsInteractorProvider));
  }

  /**
   * Writes the field directly, with no null check; a null instance throws NullPointerException
   * here.
   */
  public static void injectUserInteractor(SettingsFragmentPresenterWrapper instance,
      Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectContactsInteractor(SettingsFragmentPresenterWrapper instance,
      Lazy<ContactsInteractor> contactsInteractor) {
    instance.contactsInteractor = contactsInteractor;
  }

  public static void injectSettingsInteractor(SettingsFragmentPresenterWrapper instance,
      Lazy<SettingsInteractor> settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}
