/*
 * Gives a TipFragmentPresenterWrapper four interactors, for user, chat, contacts and purchase, as
 * Lazy handles. The constructor stores one provider for each. injectMembers wraps every provider
 * in a fresh caching Lazy and passes it to the matching static setter, which writes the field
 * directly. Because only wrappers are stored, no interactor is created until the presenter wrapper
 * first calls get() on it.
 */
package com.cysabex.view.tip;

import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.PurchaseInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TipFragmentPresenterWrapper_MembersInjector implements MembersInjector<TipFragmentPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  private final Provider<PurchaseInteractor> purchaseInteractorProvider;

  /**
   * Providers are kept unresolved, so the same injector can serve many instances, and each
   * instance gets its own Lazy wrappers.
   */
  public TipFragmentPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.purchaseInteractorProvider = purchaseInteractorProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<TipFragmentPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider) {
    return new TipFragmentPresenterWrapper_MembersInjector(userInteractorProvider, chatInteractorProvider, contactsInteractorProvider, purchaseInteractorProvider);
  }

  @Override
  public void injectMembers(TipFragmentPresenterWrapper instance) {
    // The order of these four calls does not matter, because each writes a separate field and none
    // calls get(). Running injectMembers again on the same instance replaces all four wrappers and
    // drops any value already cached.
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectChatInteractor(instance, DoubleCheck.lazy(chatInteractorProvider));
    injectContactsInteractor(instance, DoubleCheck.lazy(contactsInteractorProvider));
    injectPurchaseInteractor(instance, DoubleCheck.lazy(purchaseInteractorProvider));
  }

  /**
   * Plain field write with no null check; a null instance fails here with NullPointerException.
   */
  public static void injectUserInteractor(TipFragmentPresenterWrapper instance,
      Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectChatInteractor(TipFragmentPresenterWrapper instance,
      Lazy<ChatInteractor> chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectContactsInteractor(TipFragmentPresenterWrapper instance,
      Lazy<ContactsInteractor> contactsInteractor) {
    instance.contactsInteractor = contactsInteractor;
  }

  public static void injectPurchaseInteractor(TipFragmentPresenterWrapper instance,
      Lazy<PurchaseInteractor> purchaseInteractor) {
    instance.purchaseInteractor = purchaseInteractor;
  }
}
