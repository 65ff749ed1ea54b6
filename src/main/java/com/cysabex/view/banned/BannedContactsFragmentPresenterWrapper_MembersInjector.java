/*
 * Dagger members injector that supplies a BannedContactsFragmentPresenterWrapper with lazy
 * UserInteractor and ContactsInteractor handles. The constructor, or the static create factory,
 * stores the two providers. injectMembers wraps each provider in DoubleCheck.lazy before handing
 * it to its static setter.
 */
package com.cysabex.view.banned;

import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BannedContactsFragmentPresenterWrapper_MembersInjector
    implements MembersInjector<BannedContactsFragmentPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  public BannedContactsFragmentPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
  }

  public static MembersInjector<BannedContactsFragmentPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider) {
    return new BannedContactsFragmentPresenterWrapper_MembersInjector(userInteractorProvider, contactsInteractorProvider);
  }

  @Override
  public void injectMembers(BannedContactsFragmentPresenterWrapper instance) {
    // A new Lazy is made on each injectMembers call, so each injected wrapper holds its own handle
    // and its own cached value. The two setters write separate fields and neither reads the other,
    // so their order has no effect.
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectContactsInteractor(instance, DoubleCheck.lazy(contactsInteractorProvider));
  }

  public static void injectUserInteractor(BannedContactsFragmentPresenterWrapper instance,
      Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectContactsInteractor(BannedContactsFragmentPresenterWrapper instance,
      Lazy<ContactsInteractor> contactsInteractor) {
    instance.contactsInteractor = contactsInteractor;
  }
}
