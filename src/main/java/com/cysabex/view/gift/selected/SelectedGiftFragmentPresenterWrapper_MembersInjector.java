/*
 * Sets four interactor fields on a SelectedGiftFragmentPresenterWrapper, each as a deferred Lazy
 * handle rather than a built object. The four providers given to the constructor or create are
 * stored, and injectMembers wraps each one with DoubleCheck.lazy before passing it to the matching
 * static setter. Nothing is requested from the providers during injection, so building an
 * interactor waits until the wrapper first calls get on its handle.
 */
package com.cysabex.view.gift.selected;

import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.PurchaseInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SelectedGiftFragmentPresenterWrapper_MembersInjector implements MembersInjector<SelectedGiftFragmentPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  private final Provider<PurchaseInteractor> purchaseInteractorProvider;

  public SelectedGiftFragmentPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.purchaseInteractorProvider = purchaseInteractorProvider;
  }

  public static MembersInjector<SelectedGiftFragmentPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider) {
    return new SelectedGiftFragmentPresenterWrapper_MembersInjector(userInteractorProvider, chatInteractorProvider, contactsInteractorProvider, purchaseInteractorProvider);
  }

  @Override
  public void injectMembers(SelectedGiftFragmentPresenterWrapper instance) {
    // Each call builds fresh Lazy wrappers, so two injected wrappers hold separate handles; within
    // one handle the first get asks the provider and later gets return that same cached object.
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectChatInteractor(instance, DoubleCheck.lazy(chatInteractorProvider));
    injectContactsInteractor(instance, DoubleCheck.lazy(contactsInteractorProvider));
    injectPurchaseInteractor(instance, DoubleCheck.lazy(purchaseInteractorProvider));
  }

  /**
   * Being static and public, it can be called from other injectors, as
   * LanguageActivityPresenterWrapper_MembersInjector does with a matching setter; it only assigns
   * the field, with no checks on the value passed.
   */
  public static void injectUserInteractor(SelectedGiftFragmentPresenterWrapper instance,
      Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectChatInteractor(SelectedGiftFragmentPresenterWrapper instance,
      Lazy<ChatInteractor> chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectContactsInteractor(SelectedGiftFragmentPresenterWrapper instance,
      Lazy<ContactsInteractor> contactsInteractor) {
    instance.contactsInteractor = contactsInteractor;
  }

  public static void injectPurchaseInteractor(SelectedGiftFragmentPresenterWrapper instance,
      Lazy<PurchaseInteractor> purchaseInteractor) {
    instance.purchaseInteractor = purchaseInteractor;
  }
}
