/*
 * Gives a SignUpActivityPresenterWrapper its single AuthInteractor dependency as a Lazy. The
 * interactor is only created when the wrapper first calls get(), either through injectMembers or
 * through the static setter.
 */
package com.cysabex.view.signup;

import com.cysabex.domain.interactor.AuthInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SignUpActivityPresenterWrapper_MembersInjector implements MembersInjector<SignUpActivityPresenterWrapper>
{
  private final Provider<AuthInteractor> authInteractorProvider;

  public SignUpActivityPresenterWrapper_MembersInjector(Provider<AuthInteractor> authInteractorProvider)
  {
    this.authInteractorProvider = authInteractorProvider;
  }

  public static MembersInjector<SignUpActivityPresenterWrapper> create(Provider<AuthInteractor> authInteractorProvider)
  {
    return new SignUpActivityPresenterWrapper_MembersInjector(authInteractorProvider);
  }

  @Override
  public void injectMembers(SignUpActivityPresenterWrapper instance)
  {
    // DoubleCheck makes the provider's get() run at most once for this handle, and repeated calls
    // return the cached interactor.
    instance.authInteractor = DoubleCheck.lazy(authInteractorProvider);
  }

  public static void injectAuthInteractor(SignUpActivityPresenterWrapper instance, Lazy<AuthInteractor> authInteractor)
  {
    instance.authInteractor = authInteractor;
  }
}
