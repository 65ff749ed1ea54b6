/*
 * Fills the five interactor fields of a NotificationServicePresenterWrapper with Dagger Lazy
 * handles built from the providers given at construction. injectMembers wraps each provider in a
 * fresh DoubleCheck, so no interactor is built until the wrapper first calls get() on that field.
 * After that first call the same object is returned for that field. The static inject methods
 * instead set a single field from a Lazy the caller already holds, and do not touch the providers.
 */
package com.cysabex.view.service.notification;

import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.PinInteractor;
import com.cysabex.domain.interactor.SettingsInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NotificationServicePresenterWrapper_MembersInjector implements MembersInjector<NotificationServicePresenterWrapper>
{
  /**
   * The providers are only stored here and get() is never called on them in this class, so
   * creating the injector builds no interactor.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<PinInteractor> pinInteractorProvider;

  /**
   * Each provider is kept exactly as passed; create forwards its arguments in this same order.
   */
  public NotificationServicePresenterWrapper_MembersInjector(Provider<UserInteractor> userInteractorProvider, Provider<ChatInteractor> chatInteractorProvider, Provider<ContactsInteractor> contactsInteractorProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<PinInteractor> pinInteractorProvider)
  {
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.pinInteractorProvider = pinInteractorProvider;
  }

  public static MembersInjector<NotificationServicePresenterWrapper> create(Provider<UserInteractor> userInteractorProvider, Provider<ChatInteractor> chatInteractorProvider, Provider<ContactsInteractor> contactsInteractorProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<PinInteractor> pinInteractorProvider)
  {
    return new NotificationServicePresenterWrapper_MembersInjector(userInteractorProvider, chatInteractorProvider, contactsInteractorProvider, settingsInteractorProvider, pinInteractorProvider);
  }

  @Override
  public void injectMembers(NotificationServicePresenterWrapper instance)
  {
    // Each line makes a new Lazy for this target instance. Two wrappers injected by the same
    // injector therefore cache separately, unless the provider itself hands back a shared object.
    // The fields are assigned directly, so they must be visible from this package.
    instance.userInteractor = DoubleCheck.lazy(userInteractorProvider);
    instance.chatInteractor = DoubleCheck.lazy(chatInteractorProvider);
    instance.contactsInteractor = DoubleCheck.lazy(contactsInteractorProvider);
    instance.settingsInteractor = DoubleCheck.lazy(settingsInteractorProvider);
    instance.pinInteractor = DoubleCheck.lazy(pinInteractorProvider);
  }

  /**
   * Stores the given Lazy as is, without a DoubleCheck around it, so caching depends only on the
   * Lazy passed in.
   */
  public static void injectUserInteractor(NotificationServicePresenterWrapper instance, Lazy<UserInteractor> userInteractor)
  {
    instance.userInteractor = userInteractor;
  }

  public static void injectChatInteractor(NotificationServicePresenterWrapper instance, Lazy<ChatInteractor> chatInteractor)
  {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectContactsInteractor(NotificationServicePresenterWrapper instance, Lazy<ContactsInteractor> contactsInteractor)
  {
    instance.contactsInteractor = contactsInteractor;
  }

  public static void injectSettingsInteractor(NotificationServicePresenterWrapper instance, Lazy<SettingsInteractor> settingsInteractor)
  {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectPinInteractor(NotificationServicePresenterWrapper instance, Lazy<PinInteractor> pinInteractor)
  {
    instance.pinInteractor = pinInteractor;
  }
}
