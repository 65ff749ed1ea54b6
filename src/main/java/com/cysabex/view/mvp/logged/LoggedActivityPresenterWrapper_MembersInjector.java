/*
 * Sets the userInteractor field of a LoggedActivityPresenterWrapper through Dagger's
 * MembersInjector contract, passing a memoizing Lazy built over the stored provider instead of a
 * resolved object.
 */
package com.cysabex.view.mvp.logged;

import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LoggedActivityPresenterWrapper_MembersInjector implements MembersInjector<LoggedActivityPresenterWrapper> {
  /**
   * Kept unresolved; nothing is taken from it until a Lazy built over it is asked for its value.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  public LoggedActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<LoggedActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new LoggedActivityPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(LoggedActivityPresenterWrapper instance) {
    // DoubleCheck.lazy puts off calling the provider until the first get() and returns that same
    // object afterwards; each injectMembers call builds a new Lazy, so separately injected
    // instances do not share one cached value.
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
  }

  /**
   * Public and static, so injectors for subtypes in other packages can reuse it; it writes the
   * field directly, so that field cannot be private.
   */
  public static void injectUserInteractor(LoggedActivityPresenterWrapper instance,
      Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
