/*
 * Gives a PasscodeFragmentPresenterWrapper a lazily resolved PinInteractor, the only member this
 * injector touches.
 */
package com.cysabex.view.passcode;

import com.cysabex.domain.interactor.PinInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PasscodeFragmentPresenterWrapper_MembersInjector implements MembersInjector<PasscodeFragmentPresenterWrapper> {
  private final Provider<PinInteractor> pinInteractorProvider;

  public PasscodeFragmentPresenterWrapper_MembersInjector(
      Provider<PinInteractor> pinInteractorProvider) {
    this.pinInteractorProvider = pinInteractorProvider;
  }

  public static MembersInjector<PasscodeFragmentPresenterWrapper> create(
      Provider<PinInteractor> pinInteractorProvider) {
    return new PasscodeFragmentPresenterWrapper_MembersInjector(pinInteractorProvider);
  }

  @Override
  public void injectMembers(PasscodeFragmentPresenterWrapper instance) {
    // Wrapping in DoubleCheck.lazy means the interactor is built on the first get() and reused
    // after that, not built while injection runs.
    injectPinInteractor(instance, DoubleCheck.lazy(pinInteractorProvider));
  }

  /**
   * Overwrites the field each time it is called; the field cannot be private, since it is assigned
   * from this class.
   */
  public static void injectPinInteractor(PasscodeFragmentPresenterWrapper instance,
      Lazy<PinInteractor> pinInteractor) {
    instance.pinInteractor = pinInteractor;
  }
}
