/*
 * Gives a SectionsActivityPresenterWrapper its user interactor as a deferred Lazy handle. This
 * injector has no setter of its own. It hands the instance to the static setter of the
 * LoggedActivityPresenterWrapper injector, so the field written is whichever one that setter
 * assigns.
 */
package com.cysabex.view.sections;

import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SectionsActivityPresenterWrapper_MembersInjector implements MembersInjector<SectionsActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  public SectionsActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<SectionsActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new SectionsActivityPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(SectionsActivityPresenterWrapper instance) {
    // DoubleCheck.lazy waits to call the provider until the first Lazy.get(). Every later get()
    // returns that same cached object.
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
  }
}
