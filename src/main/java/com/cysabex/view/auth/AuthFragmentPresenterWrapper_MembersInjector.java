/*
 * Fills the auth interactor field of an AuthFragmentPresenterWrapper with a DoubleCheck Lazy over
 * the provider given at construction.
 */
package com.cysabex.view.auth;

import com.cysabex.domain.interactor.AuthInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthFragmentPresenterWrapper_MembersInjector implements MembersInjector<AuthFragmentPresenterWrapper> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public AuthFragmentPresenterWrapper_MembersInjector(
      Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  public static MembersInjector<AuthFragmentPresenterWrapper> create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new AuthFragmentPresenterWrapper_MembersInjector(authInteractorProvider);
  }

  @Override
  public void injectMembers(AuthFragmentPresenterWrapper instance) {
    // The interactor is not resolved here. The first get() on the field calls the provider once,
    // and later calls return the same instance.
    injectAuthInteractor(instance, DoubleCheck.lazy(authInteractorProvider));
  }

  public static void injectAuthInteractor(
      AuthFragmentPresenterWrapper instance, Lazy<AuthInteractor> authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
