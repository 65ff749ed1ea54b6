/*
 * Injects four interactors into a SplashActivityPresenterWrapper: auth, FCM, settings and user.
 * Each is held as a Lazy backed by DoubleCheck. Construction only stores providers, and
 * injectMembers only wraps them, so any interactor is built at the moment the wrapper first calls
 * get() on its field. The static setters let a caller place an existing Lazy into one field
 * without using the stored providers.
 */
package com.cysabex.view.splash;

import com.cysabex.domain.interactor.AuthInteractor;
import com.cysabex.domain.interactor.FcmInteractor;
import com.cysabex.domain.interactor.SettingsInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SplashActivityPresenterWrapper_MembersInjector implements MembersInjector<SplashActivityPresenterWrapper>
{
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<FcmInteractor> fcmInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * The four providers are stored unchanged; their order here is the order create passes them in.
   */
  public SplashActivityPresenterWrapper_MembersInjector(Provider<AuthInteractor> authInteractorProvider, Provider<FcmInteractor> fcmInteractorProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<UserInteractor> userInteractorProvider)
  {
    this.authInteractorProvider = authInteractorProvider;
    this.fcmInteractorProvider = fcmInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<SplashActivityPresenterWrapper> create(Provider<AuthInteractor> authInteractorProvider, Provider<FcmInteractor> fcmInteractorProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<UserInteractor> userInteractorProvider)
  {
    return new SplashActivityPresenterWrapper_MembersInjector(authInteractorProvider, fcmInteractorProvider, settingsInteractorProvider, userInteractorProvider);
  }

  @Override
  public void injectMembers(SplashActivityPresenterWrapper instance)
  {
    // All four fields are overwritten on every call. The wrapper therefore sees brand-new handles,
    // and nothing cached by earlier handles carries over.
    instance.authInteractor = DoubleCheck.lazy(authInteractorProvider);
    instance.fcmInteractor = DoubleCheck.lazy(fcmInteractorProvider);
    instance.settingsInteractor = DoubleCheck.lazy(settingsInteractorProvider);
    instance.userInteractor = DoubleCheck.lazy(userInteractorProvider);
  }

  /**
   * Copies the caller's Lazy reference straight into the field, with no DoubleCheck wrapper, so
   * repeated get() calls behave as that Lazy does.
   */
  public static void injectAuthInteractor(SplashActivityPresenterWrapper instance, Lazy<AuthInteractor> authInteractor)
  {
    instance.authInteractor = authInteractor;
  }

  public static void injectFcmInteractor(SplashActivityPresenterWrapper instance, Lazy<FcmInteractor> fcmInteractor)
  {
    instance.fcmInteractor = fcmInteractor;
  }

  public static void injectSettingsInteractor(SplashActivityPresenterWrapper instance, Lazy<SettingsInteractor> settingsInteractor)
  {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectUserInteractor(SplashActivityPresenterWrapper instance, Lazy<UserInteractor> userInteractor)
  {
    instance.userInteractor = userInteractor;
  }
}
