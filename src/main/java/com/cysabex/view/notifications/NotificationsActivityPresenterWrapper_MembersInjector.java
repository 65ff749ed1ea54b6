/*
 * Fills the userInteractor field that NotificationsActivityPresenterWrapper inherits, handing the
 * assignment to the logged-presenter injector's static setter instead of writing the field itself.
 */
package com.cysabex.view.notifications;

import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NotificationsActivityPresenterWrapper_MembersInjector implements MembersInjector<NotificationsActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  public NotificationsActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<NotificationsActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new NotificationsActivityPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(NotificationsActivityPresenterWrapper instance) {
    // Passing this instance to a setter typed for LoggedActivityPresenterWrapper compiles only
    // because this class is a subtype of it; the Lazy puts off the provider call until its first
    // get().
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
  }
}
