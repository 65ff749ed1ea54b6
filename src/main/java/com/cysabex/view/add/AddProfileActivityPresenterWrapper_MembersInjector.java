/*
 * Fills the lazily resolved user interactor field of an AddProfileActivityPresenterWrapper from a
 * provider stored at construction. It does not assign the field itself. It calls the static setter
 * of LoggedActivityPresenterWrapper_MembersInjector, so that setter decides where the value lands.
 */
package com.cysabex.view.add;

import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProfileActivityPresenterWrapper_MembersInjector implements MembersInjector<AddProfileActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  public AddProfileActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<AddProfileActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new AddProfileActivityPresenterWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(AddProfileActivityPresenterWrapper instance) {
    // A new DoubleCheck Lazy is built on each call, so the provider is not asked for a user
    // interactor until the wrapper first calls get().
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
  }
}
