/*
 * Supplies a ProfileFragmentPresenterWrapper with lazy user, contacts and chat interactors. The
 * three providers are stored by the constructor or by create. injectMembers turns each provider
 * into its own DoubleCheck lazy and hands it to the static setter of the matching name. The
 * setters are public and static, so they can be called without an injector instance.
 */
package com.cysabex.view.profile;

import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ProfileFragmentPresenterWrapper_MembersInjector implements MembersInjector<ProfileFragmentPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ContactsInteractor> contactsInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public ProfileFragmentPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  public static MembersInjector<ProfileFragmentPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ContactsInteractor> contactsInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new ProfileFragmentPresenterWrapper_MembersInjector(userInteractorProvider, contactsInteractorProvider, chatInteractorProvider);
  }

  @Override
  public void injectMembers(ProfileFragmentPresenterWrapper instance) {
    // The three assignments do not depend on one another. Each writes a separate field and none
    // calls get(), so no interactor is created during injection.
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectContactsInteractor(instance, DoubleCheck.lazy(contactsInteractorProvider));
    injectChatInteractor(instance, DoubleCheck.lazy(chatInteractorProvider));
  }

  /**
   * Replaces any earlier value of the field. A null Lazy is stored as it is.
   */
  public static void injectUserInteractor(ProfileFragmentPresenterWrapper instance,
      Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectContactsInteractor(ProfileFragmentPresenterWrapper instance,
      Lazy<ContactsInteractor> contactsInteractor) {
    instance.contactsInteractor = contactsInteractor;
  }

  public static void injectChatInteractor(ProfileFragmentPresenterWrapper instance,
      Lazy<ChatInteractor> chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }
}
