/*
 * Gives a SplashActivityViewLogicWrapper its UserInteractor as a Lazy. The interactor is only
 * built when the wrapper first calls get(), and the same object is returned afterwards.
 */
package com.cysabex.view.splash;

import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SplashActivityViewLogicWrapper_MembersInjector implements MembersInjector<SplashActivityViewLogicWrapper>
{
  private final Provider<UserInteractor> userInteractorProvider;

  public SplashActivityViewLogicWrapper_MembersInjector(Provider<UserInteractor> userInteractorProvider)
  {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<SplashActivityViewLogicWrapper> create(Provider<UserInteractor> userInteractorProvider)
  {
    return new SplashActivityViewLogicWrapper_MembersInjector(userInteractorProvider);
  }

  @Override
  public void injectMembers(SplashActivityViewLogicWrapper instance)
  {
    // A new DoubleCheck per injected instance keeps each wrapper's cached interactor separate,
    // unless the provider returns a shared one.
    instance.userInteractor = DoubleCheck.lazy(userInteractorProvider);
  }

  public static void injectUserInteractor(SplashActivityViewLogicWrapper instance, Lazy<UserInteractor> userInteractor)
  {
    instance.userInteractor = userInteractor;
  }
}
