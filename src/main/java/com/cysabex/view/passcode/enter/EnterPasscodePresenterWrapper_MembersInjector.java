/*
 * Sets the presenter wrapper's only injected field, pinInteractor, to a Lazy built from the stored
 * PinInteractor Provider. The interactor is therefore not obtained until the wrapper first calls
 * get(), and that handle returns the same result on later calls.
 */
package com.cysabex.view.passcode.enter;

import com.cysabex.domain.interactor.PinInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EnterPasscodePresenterWrapper_MembersInjector implements MembersInjector<EnterPasscodePresenterWrapper> {
  private final Provider<PinInteractor> pinInteractorProvider;

  public EnterPasscodePresenterWrapper_MembersInjector(Provider<PinInteractor> pinInteractorProvider) {
    this.pinInteractorProvider = pinInteractorProvider;
  }

  public static MembersInjector<EnterPasscodePresenterWrapper> create(Provider<PinInteractor> pinInteractorProvider) {
    return new EnterPasscodePresenterWrapper_MembersInjector(pinInteractorProvider);
  }

  @Override
  public void injectMembers(EnterPasscodePresenterWrapper instance) {
    injectPinInteractor(instance, DoubleCheck.lazy(pinInteractorProvider));
  }

  /**
   * Public and static, so other code can fill this field with its own Lazy without an injector
   * instance.
   */
  public static void injectPinInteractor(
      EnterPasscodePresenterWrapper instance, Lazy<PinInteractor> pinInteractor) {
    instance.pinInteractor = pinInteractor;
  }
}
