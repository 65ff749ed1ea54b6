/*
 * Supplies a SectionsFragmentPresenterWrapper with its user, chat and PIN interactors as three
 * separate Lazy handles. The constructor and create only store the providers. injectMembers wraps
 * each provider and sets the fields in the order user, chat, PIN. None of the interactors is built
 * until the presenter wrapper first calls get() on the matching field. After that first call, the
 * same object is reused for the life of that handle.
 */
package com.cysabex.view.sections;

import com.cysabex.domain.interactor.ChatInteractor;
import com.cysabex.domain.interactor.PinInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SectionsFragmentPresenterWrapper_MembersInjector implements MembersInjector<SectionsFragmentPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<PinInteractor> pinInteractorProvider;

  public SectionsFragmentPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<PinInteractor> pinInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.pinInteractorProvider = pinInteractorProvider;
  }

  public static MembersInjector<SectionsFragmentPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<PinInteractor> pinInteractorProvider) {
    return new SectionsFragmentPresenterWrapper_MembersInjector(userInteractorProvider, chatInteractorProvider, pinInteractorProvider);
  }

  @Override
  public void injectMembers(SectionsFragmentPresenterWrapper instance) {
    // Each call gets its own DoubleCheck wrapper, so caching is per field and per injection.
    // Resolving the chat interactor does not resolve the user or PIN interactor.
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectChatInteractor(instance, DoubleCheck.lazy(chatInteractorProvider));
    injectPinInteractor(instance, DoubleCheck.lazy(pinInteractorProvider));
  }

  /**
   * Assigns the Lazy straight to the field, so the field must stay non-private and visible in this
   * package. Passing null leaves the field null, and the presenter wrapper's first get() would
   * fail.
   */
  public static void injectUserInteractor(SectionsFragmentPresenterWrapper instance,
      Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectChatInteractor(SectionsFragmentPresenterWrapper instance,
      Lazy<ChatInteractor> chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  /**
   * The same direct assignment rule applies to the PIN interactor handle.
   */
  public static void injectPinInteractor(SectionsFragmentPresenterWrapper instance,
      Lazy<PinInteractor> pinInteractor) {
    instance.pinInteractor = pinInteractor;
  }
}
