/*
 * Gives an AuthActivityPresenterWrapper lazy access to a user interactor and a chat interactor.
 * Each call to injectMembers creates two new DoubleCheck Lazy wrappers around the stored
 * providers. It then assigns them through the static setters, user interactor first and chat
 * interactor second.
 */
package com.cysabex.view.auth;

import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthActivityPresenterWrapper_MembersInjector implements MembersInjector<AuthActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public AuthActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  public static MembersInjector<AuthActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new AuthActivityPresenterWrapper_MembersInjector(userInteractorProvider, chatInteractorProvider);
  }

  @Override
  public void injectMembers(AuthActivityPresenterWrapper instance) {
    // With DoubleCheck.lazy, the first get() on either field calls its provider once and caches
    // the result for this wrapper. DoubleCheck guards that first call with locking, so concurrent
    // get() calls still reach the provider only once.
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectChatInteractor(instance, DoubleCheck.lazy(chatInteractorProvider));
  }

  // Public and static, so another injector can set this field without repeating the assignment, in
  // the same way the add-profile presenter injector reuses the logged presenter setter.
  public static void injectUserInteractor(
      AuthActivityPresenterWrapper instance, Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectChatInteractor(
      AuthActivityPresenterWrapper instance, Lazy<ChatInteractor> chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }
}
