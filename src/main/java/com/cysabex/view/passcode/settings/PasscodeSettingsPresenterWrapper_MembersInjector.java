/*
 * Gives the settings presenter wrapper its single pinInteractor field as a Lazy wrapped around the
 * stored Provider. The interactor is created only when the wrapper first calls get(), and every
 * later get() on that handle returns the same object.
 */
package com.cysabex.view.passcode.settings;

import com.cysabex.domain.interactor.PinInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PasscodeSettingsPresenterWrapper_MembersInjector implements MembersInjector<PasscodeSettingsPresenterWrapper> {
  private final Provider<PinInteractor> pinInteractorProvider;

  public PasscodeSettingsPresenterWrapper_MembersInjector(Provider<PinInteractor> pinInteractorProvider) {
    this.pinInteractorProvider = pinInteractorProvider;
  }

  public static MembersInjector<PasscodeSettingsPresenterWrapper> create(Provider<PinInteractor> pinInteractorProvider) {
    return new PasscodeSettingsPresenterWrapper_MembersInjector(pinInteractorProvider);
  }

  @Override
  public void injectMembers(PasscodeSettingsPresenterWrapper instance) {
    injectPinInteractor(instance, DoubleCheck.lazy(pinInteractorProvider));
  }

  /**
   * Static and public, so code that builds its own Lazy can set the field without this injector.
   */
  public static void injectPinInteractor(
      PasscodeSettingsPresenterWrapper instance, Lazy<PinInteractor> pinInteractor) {
    instance.pinInteractor = pinInteractor;
  }
}
