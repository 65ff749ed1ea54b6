/*
 * Dagger members injector for ChatActivityPresenterWrapper that sets four lazy interactors: user,
 * chat, message and contacts. The user interactor goes through
 * LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor. The other three use the
 * static setters declared below. Each provider is wrapped in DoubleCheck.lazy, so no interactor is
 * resolved during injection.
 */
package com.cysabex.view.chat;

import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.MessageInteractor;
import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ChatActivityPresenterWrapper_MembersInjector implements MembersInjector<ChatActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<MessageInteractor> messageInteractorProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  public ChatActivityPresenterWrapper_MembersInjector(Provider<UserInteractor> userInteractorProvider, Provider<ChatInteractor> chatInteractorProvider, Provider<MessageInteractor> messageInteractorProvider, Provider<ContactsInteractor> contactsInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.messageInteractorProvider = messageInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
  }

  public static MembersInjector<ChatActivityPresenterWrapper> create(Provider<UserInteractor> userInteractorProvider, Provider<ChatInteractor> chatInteractorProvider, Provider<MessageInteractor> messageInteractorProvider, Provider<ContactsInteractor> contactsInteractorProvider) {
    return new ChatActivityPresenterWrapper_MembersInjector(userInteractorProvider, chatInteractorProvider, messageInteractorProvider, contactsInteractorProvider);
  }

  @Override
  public void injectMembers(ChatActivityPresenterWrapper instance) {
    // The setter from LoggedActivityPresenterWrapper_MembersInjector accepts this instance, so
    // that class's code writes the userInteractor field rather than a setter here.
    // BannedActivityPresenterWrapper_MembersInjector makes the same call.
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectChatInteractor(instance, DoubleCheck.lazy(chatInteractorProvider));
    injectMessageInteractor(instance, DoubleCheck.lazy(messageInteractorProvider));
    injectContactsInteractor(instance, DoubleCheck.lazy(contactsInteractorProvider));
  }

  /**
   * The static setters write straight into the wrapper's fields, so they can be called outside
   * injectMembers, for instance with a Lazy built by hand.
   */
  public static void injectChatInteractor(ChatActivityPresenterWrapper instance,
      Lazy<ChatInteractor> chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectMessageInteractor(ChatActivityPresenterWrapper instance,
      Lazy<MessageInteractor> messageInteractor) {
    instance.messageInteractor = messageInteractor;
  }

  public static void injectContactsInteractor(ChatActivityPresenterWrapper instance,
      Lazy<ContactsInteractor> contactsInteractor) {
    instance.contactsInteractor = contactsInteractor;
  }
}
