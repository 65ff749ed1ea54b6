/*
 * Supplies an AddProfileFragmentPresenterWrapper with lazy handles to an auth interactor and a
 * user interactor. injectMembers wraps each stored provider in a new DoubleCheck Lazy and passes
 * it to the matching static setter. That setter writes the wrapper's field from another class, so
 * those fields cannot be private.
 */
package com.cysabex.view.add;

import com.cysabex.domain.interactor.AuthInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProfileFragmentPresenterWrapper_MembersInjector implements MembersInjector<AddProfileFragmentPresenterWrapper> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public AddProfileFragmentPresenterWrapper_MembersInjector(
      Provider<AuthInteractor> authInteractorProvider, Provider<UserInteractor> userInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<AddProfileFragmentPresenterWrapper> create(
      Provider<AuthInteractor> authInteractorProvider, Provider<UserInteractor> userInteractorProvider) {
    return new AddProfileFragmentPresenterWrapper_MembersInjector(authInteractorProvider, userInteractorProvider);
  }

  @Override
  public void injectMembers(AddProfileFragmentPresenterWrapper instance) {
    // A fresh Lazy is made for each injected instance. Two wrappers injected by the same injector
    // therefore cache separately, and they share an interactor only if the provider itself returns
    // a shared object.
    injectAuthInteractor(instance, DoubleCheck.lazy(authInteractorProvider));
    injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
  }

  public static void injectAuthInteractor(
      AddProfileFragmentPresenterWrapper instance, Lazy<AuthInteractor> authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectUserInteractor(
      AddProfileFragmentPresenterWrapper instance, Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
