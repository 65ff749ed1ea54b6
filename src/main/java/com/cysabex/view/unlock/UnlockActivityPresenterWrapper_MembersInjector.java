/*
 * Prepares an UnlockActivityPresenterWrapper with a UserInteractor and a PinInteractor, both as
 * caching Lazy handles. The UserInteractor is handed to the logged activity presenter wrapper's
 * injector, and the PinInteractor is written here by injectPinInteractor. injectMembers does both,
 * in turn, on each call.
 */
package com.cysabex.view.unlock;

import com.cysabex.domain.interactor.PinInteractor;
import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UnlockActivityPresenterWrapper_MembersInjector implements MembersInjector<UnlockActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PinInteractor> pinInteractorProvider;

  public UnlockActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PinInteractor> pinInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.pinInteractorProvider = pinInteractorProvider;
  }

  public static MembersInjector<UnlockActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PinInteractor> pinInteractorProvider) {
    return new UnlockActivityPresenterWrapper_MembersInjector(userInteractorProvider, pinInteractorProvider);
  }

  @Override
  public void injectMembers(UnlockActivityPresenterWrapper instance) {
    // Each DoubleCheck wrapper calls its provider at most once, on the first get(), and returns
    // that value afterwards, so no interactor is built during injection.
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectPinInteractor(instance, DoubleCheck.lazy(pinInteractorProvider));
  }

  /**
   * Public and static so the PIN interactor can be set alone; it overwrites the field with no null
   * check.
   */
  public static void injectPinInteractor(UnlockActivityPresenterWrapper instance,
      Lazy<PinInteractor> pinInteractor) {
    instance.pinInteractor = pinInteractor;
  }
}
