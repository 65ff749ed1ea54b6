/*
 * Supplies the Gifts fragment presenter wrapper with lazy handles to its user, chat, contacts and
 * purchase interactors. The injector holds the four providers received by create or the
 * constructor and no other state, so one instance can inject any number of wrappers. injectMembers
 * wraps each provider with DoubleCheck.lazy and passes the result to a static setter that writes
 * the wrapper's field directly.
 */
package com.cysabex.view.gift.gifts;

import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.PurchaseInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GiftsFragmentPresenterWrapper_MembersInjector
    implements MembersInjector<GiftsFragmentPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  private final Provider<PurchaseInteractor> purchaseInteractorProvider;

  public GiftsFragmentPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.purchaseInteractorProvider = purchaseInteractorProvider;
  }

  public static MembersInjector<GiftsFragmentPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider) {
    return new GiftsFragmentPresenterWrapper_MembersInjector(
        userInteractorProvider,
        chatInteractorProvider,
        contactsInteractorProvider,
        purchaseInteractorProvider);
  }

  @Override
  public void injectMembers(GiftsFragmentPresenterWrapper instance) {
    // Construction of the interactors is deferred: a Lazy calls its provider at most once, on its
    // first get(), and returns that same value afterward. For example, if the wrapper reads
    // purchaseInteractor twice, the provider is asked only once.
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectChatInteractor(instance, DoubleCheck.lazy(chatInteractorProvider));
    injectContactsInteractor(instance, DoubleCheck.lazy(contactsInteractorProvider));
    injectPurchaseInteractor(instance, DoubleCheck.lazy(purchaseInteractorProvider));
  }

  public static void injectUserInteractor(
      GiftsFragmentPresenterWrapper instance, Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectChatInteractor(
      GiftsFragmentPresenterWrapper instance, Lazy<ChatInteractor> chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectContactsInteractor(
      GiftsFragmentPresenterWrapper instance, Lazy<ContactsInteractor> contactsInteractor) {
    instance.contactsInteractor = contactsInteractor;
  }

  /**
   * Replaces whatever handle the field held. Calling it again after injectMembers swaps in the new
   * Lazy and drops any value the old one had cached for that wrapper.
   */
  public static void injectPurchaseInteractor(
      GiftsFragmentPresenterWrapper instance, Lazy<PurchaseInteractor> purchaseInteractor) {
    instance.purchaseInteractor = purchaseInteractor;
  }
}
