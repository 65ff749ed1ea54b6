/*
 * Hands a FriendsPresenterWrapper its two interactors under Dagger's MembersInjector contract. The
 * providers are stored at construction. injectMembers wraps each one in DoubleCheck.lazy before
 * writing it to the instance's field, so no interactor is built during injection. Each is created
 * on the first Lazy.get() and the same object is returned on later calls.
 */
package com.cysabex.view.sections.friends;

import com.cysabex.domain.interactor.ContactsInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FriendsPresenterWrapper_MembersInjector implements MembersInjector<FriendsPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * This provider supplies a ContactsInteractor and ends up in the instance field chatInteractor.
   */
  private final Provider<ContactsInteractor> chatInteractorProvider;

  public FriendsPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ContactsInteractor> chatInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  public static MembersInjector<FriendsPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ContactsInteractor> chatInteractorProvider) {
    return new FriendsPresenterWrapper_MembersInjector(userInteractorProvider, chatInteractorProvider);
  }

  @Override
  public void injectMembers(FriendsPresenterWrapper instance) {
    // A new Lazy is made on every injectMembers call. Wrappers injected separately therefore cache
    // their own instances, unless the provider itself returns a shared one.
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectChatInteractor(instance, DoubleCheck.lazy(chatInteractorProvider));
  }

  public static void injectUserInteractor(FriendsPresenterWrapper instance,
      Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectChatInteractor(FriendsPresenterWrapper instance,
      Lazy<ContactsInteractor> chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }
}
