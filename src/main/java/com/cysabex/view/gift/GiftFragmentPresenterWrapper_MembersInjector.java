/*
 * Gives the Gift fragment presenter wrapper lazy handles to its user, chat and contacts
 * interactors. The injector keeps only the three providers passed to create or the constructor.
 * injectMembers turns each provider into a DoubleCheck lazy and routes it through a public static
 * setter. The setters write the fields directly, so a caller can also set one field alone without
 * building an injector.
 */
package com.cysabex.view.gift;

import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GiftFragmentPresenterWrapper_MembersInjector
    implements MembersInjector<GiftFragmentPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  public GiftFragmentPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
  }

  public static MembersInjector<GiftFragmentPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider) {
    return new GiftFragmentPresenterWrapper_MembersInjector(
        userInteractorProvider, chatInteractorProvider, contactsInteractorProvider);
  }

  @Override
  public void injectMembers(GiftFragmentPresenterWrapper instance) {
    // No provider is queried here; each Lazy calls get() on its provider the first time the
    // wrapper reads it, and afterwards returns that cached value.
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectChatInteractor(instance, DoubleCheck.lazy(chatInteractorProvider));
    injectContactsInteractor(instance, DoubleCheck.lazy(contactsInteractorProvider));
  }

  /**
   * Overwrites any handle already in the field; passing null leaves the field null.
   */
  public static void injectUserInteractor(
      GiftFragmentPresenterWrapper instance, Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectChatInteractor(
      GiftFragmentPresenterWrapper instance, Lazy<ChatInteractor> chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectContactsInteractor(
      GiftFragmentPresenterWrapper instance, Lazy<ContactsInteractor> contactsInteractor) {
    instance.contactsInteractor = contactsInteractor;
  }
}
