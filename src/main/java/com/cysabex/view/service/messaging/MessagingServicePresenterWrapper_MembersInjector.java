/*
 * Wires a MessagingServicePresenterWrapper with lazy handles to a web socket client and eight
 * domain interactors under Dagger's MembersInjector contract. The constructor and create take the
 * nine providers in a fixed order. injectMembers turns each provider into a DoubleCheck.lazy
 * handle, and a static setter writes it to the matching field. No dependency is built during
 * injection: each is created on the first get() through its handle and reused after that. The
 * presenter wrapper thus only causes creation of the collaborators it actually reaches.
 */
package com.cysabex.view.service.messaging;

import com.cysabex.data.network.socket.WebSocketClient;
import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.MessageInteractor;
import com.cysabex.domain.interactor.PinInteractor;
import com.cysabex.domain.interactor.PurchaseInteractor;
import com.cysabex.domain.interactor.SettingsInteractor;
import com.cysabex.domain.interactor.SyncInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MessagingServicePresenterWrapper_MembersInjector implements MembersInjector<MessagingServicePresenterWrapper> {
  /**
   * Providers are kept as given. Nothing in this class checks them for null or calls them; get()
   * is reached only through a handle's get().
   */
  private final Provider<WebSocketClient> webSocketClientProvider;

  private final Provider<MessageInteractor> messageInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  private final Provider<PurchaseInteractor> purchaseInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<PinInteractor> pinInteractorProvider;

  /**
   * Each parameter has a distinct Provider type. Passing arguments in the wrong order therefore
   * fails to compile rather than wiring the wrong collaborator.
   */
  public MessagingServicePresenterWrapper_MembersInjector(
      Provider<WebSocketClient> webSocketClientProvider,
      Provider<MessageInteractor> messageInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<PinInteractor> pinInteractorProvider) {
    this.webSocketClientProvider = webSocketClientProvider;
    this.messageInteractorProvider = messageInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.purchaseInteractorProvider = purchaseInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.pinInteractorProvider = pinInteractorProvider;
  }

  /**
   * Takes the same nine parameters in the same order and only calls the constructor. Each call
   * yields a separate injector around the given providers.
   */
  public static MembersInjector<MessagingServicePresenterWrapper> create(
      Provider<WebSocketClient> webSocketClientProvider,
      Provider<MessageInteractor> messageInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<PinInteractor> pinInteractorProvider) {
    return new MessagingServicePresenterWrapper_MembersInjector(webSocketClientProvider, messageInteractorProvider, userInteractorProvider, chatInteractorProvider, syncInteractorProvider, contactsInteractorProvider, purchaseInteractorProvider, settingsInteractorProvider, pinInteractorProvider);
  }

  @Override
  public void injectMembers(MessagingServicePresenterWrapper instance) {
    // Each line builds a fresh Lazy. If this wrapper is injected again, all nine handles are
    // replaced, and instances cached by the old handles are no longer reached through these
    // fields. A null instance throws NullPointerException at the first setter, before any field is
    // set.
    injectWebSocketClient(instance, DoubleCheck.lazy(webSocketClientProvider));
    injectMessageInteractor(instance, DoubleCheck.lazy(messageInteractorProvider));
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectChatInteractor(instance, DoubleCheck.lazy(chatInteractorProvider));
    injectSyncInteractor(instance, DoubleCheck.lazy(syncInteractorProvider));
    injectContactsInteractor(instance, DoubleCheck.lazy(contactsInteractorProvider));
    injectPurchaseInteractor(instance, DoubleCheck.lazy(purchaseInteractorProvider));
    injectSettingsInteractor(instance, DoubleCheck.lazy(settingsInteractorProvider));
    injectPinInteractor(instance, DoubleCheck.lazy(pinInteractorProvider));
  }

  /**
   * Like every setter here, this one is public and static. Code holding a wrapper can replace this
   * one handle without touching the other eight.
   */
  public static void injectWebSocketClient(MessagingServicePresenterWrapper instance,
      Lazy<WebSocketClient> webSocketClient) {
    instance.webSocketClient = webSocketClient;
  }

  public static void injectMessageInteractor(MessagingServicePresenterWrapper instance,
      Lazy<MessageInteractor> messageInteractor) {
    instance.messageInteractor = messageInteractor;
  }

  public static void injectUserInteractor(MessagingServicePresenterWrapper instance,
      Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectChatInteractor(MessagingServicePresenterWrapper instance,
      Lazy<ChatInteractor> chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectSyncInteractor(MessagingServicePresenterWrapper instance,
      Lazy<SyncInteractor> syncInteractor) {
    instance.syncInteractor = syncInteractor;
  }

  public static void injectContactsInteractor(MessagingServicePresenterWrapper instance,
      Lazy<ContactsInteractor> contactsInteractor) {
    instance.contactsInteractor = contactsInteractor;
  }

  public static void injectPurchaseInteractor(MessagingServicePresenterWrapper instance,
      Lazy<PurchaseInteractor> purchaseInteractor) {
    instance.purchaseInteractor = purchaseInteractor;
  }

  public static void injectSettingsInteractor(MessagingServicePresenterWrapper instance,
      Lazy<SettingsInteractor> settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  /**
   * The last of the nine setters. It writes only pinInteractor and, like the rest, does not check
   * the handle it is given.
   */
  public static void injectPinInteractor(MessagingServicePresenterWrapper instance,
      Lazy<PinInteractor> pinInteractor) {
    instance.pinInteractor = pinInteractor;
  }
}
