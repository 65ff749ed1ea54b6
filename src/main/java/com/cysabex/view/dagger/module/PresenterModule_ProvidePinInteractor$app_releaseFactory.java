/*
 * Produces PinInteractor objects by forwarding to PresenterModule.providePinInteractor$app_release
 * and rejecting a null return. The factory keeps one module for its get() calls; the static proxy
 * gives the same checked call for a module supplied per call.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.domain.interactor.PinInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link PresenterModule#providePinInteractor$app_release()}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class PresenterModule_ProvidePinInteractor$app_releaseFactory implements Factory<PinInteractor> {
  /**
   * Shared by every get() on this factory.
   */
  private final PresenterModule module;

  public PresenterModule_ProvidePinInteractor$app_releaseFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * The module method runs anew at each call, since nothing is stored here; if it yields null,
   * Preconditions.checkNotNull throws NullPointerException with the message shown.
   */
  @Override
  public PinInteractor get() {
    return Preconditions.checkNotNull(module.providePinInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePinInteractor$app_releaseFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvidePinInteractor$app_releaseFactory(module);
  }

  /**
   * Same null rule as get(), but takes the module as an argument.
   */
  public static PinInteractor proxyProvidePinInteractor$app_release(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.providePinInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
