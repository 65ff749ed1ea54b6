/*
 * Supplies a TwoFactorAuthFragmentPresenterWrapper with its AuthInteractor and UserInteractor as
 * Dagger Lazy handles. The injector keeps the two providers it is built with. injectMembers wraps
 * each provider in DoubleCheck.lazy, so no interactor is obtained until the wrapper first calls
 * get(), and later calls return that same object. The static inject methods set one field from a
 * Lazy the caller already has.
 */
package com.cysabex.view.auth.two_factor_auth;

import com.cysabex.domain.interactor.AuthInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TwoFactorAuthFragmentPresenterWrapper_MembersInjector implements MembersInjector<TwoFactorAuthFragmentPresenterWrapper> {
  /**
   * Read only inside injectMembers. Holding the provider rather than an instance defers creation
   * to the first get() on the Lazy.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public TwoFactorAuthFragmentPresenterWrapper_MembersInjector(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<TwoFactorAuthFragmentPresenterWrapper> create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new TwoFactorAuthFragmentPresenterWrapper_MembersInjector(authInteractorProvider, userInteractorProvider);
  }

  @Override
  public void injectMembers(TwoFactorAuthFragmentPresenterWrapper instance) {
    // Each injectMembers call builds fresh Lazy handles, so two wrapper instances share a cached
    // interactor only if the provider itself hands out a shared one.
    instance.authInteractor = DoubleCheck.lazy(authInteractorProvider);
    instance.userInteractor = DoubleCheck.lazy(userInteractorProvider);
  }

  public static void injectAuthInteractor(TwoFactorAuthFragmentPresenterWrapper instance,
      Lazy<AuthInteractor> authInteractor) {
    // The given Lazy is stored as it is, with no DoubleCheck wrapping. Whether get() caches
    // therefore depends on what the caller passes.
    instance.authInteractor = authInteractor;
  }

  public static void injectUserInteractor(TwoFactorAuthFragmentPresenterWrapper instance,
      Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
