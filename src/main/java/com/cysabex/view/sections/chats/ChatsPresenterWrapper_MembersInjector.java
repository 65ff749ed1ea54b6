/*
 * Supplies a ChatsPresenterWrapper with its user, chat and contacts interactors as Lazy handles.
 * The constructor and create only store the providers. injectMembers wraps each provider in its
 * own DoubleCheck and hands it to the matching static setter in the order user, chat, contacts.
 * None of the interactors is built during injection. Each one is created on the first get()
 * through its field and reused on every later call.
 */
package com.cysabex.view.sections.chats;

import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ChatsPresenterWrapper_MembersInjector implements MembersInjector<ChatsPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  public ChatsPresenterWrapper_MembersInjector(Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
  }

  public static MembersInjector<ChatsPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider) {
    return new ChatsPresenterWrapper_MembersInjector(userInteractorProvider, chatInteractorProvider, contactsInteractorProvider);
  }

  @Override
  public void injectMembers(ChatsPresenterWrapper instance) {
    // Separate wrappers keep each interactor's creation independent. Resolving contacts, for
    // instance, does not force the user or chat interactor to be built.
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectChatInteractor(instance, DoubleCheck.lazy(chatInteractorProvider));
    injectContactsInteractor(instance, DoubleCheck.lazy(contactsInteractorProvider));
  }

  /**
   * A plain field write, so userInteractor must stay non-private. Injecting again swaps in a new
   * handle and drops anything the old one had cached.
   */
  public static void injectUserInteractor(ChatsPresenterWrapper instance,
      Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectChatInteractor(ChatsPresenterWrapper instance,
      Lazy<ChatInteractor> chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  /**
   * The contacts handle is stored unresolved, just like the other two.
   */
  public static void injectContactsInteractor(ChatsPresenterWrapper instance,
      Lazy<ContactsInteractor> contactsInteractor) {
    instance.contactsInteractor = contactsInteractor;
  }
}
