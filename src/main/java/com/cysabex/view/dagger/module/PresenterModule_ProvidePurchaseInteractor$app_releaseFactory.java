/*
 * Provides PurchaseInteractor objects by calling
 * PresenterModule.providePurchaseInteractor$app_release and throwing when the result is null.
 * create() and the constructor both yield a factory bound to one module for repeated get() calls,
 * while the static proxy runs the identical checked call against whatever module instance is
 * passed.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.domain.interactor.PurchaseInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link PresenterModule#providePurchaseInteractor$app_release()}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class PresenterModule_ProvidePurchaseInteractor$app_releaseFactory implements Factory<PurchaseInteractor> {
  private final PresenterModule module;

  /**
   * Accepts a null module silently; the failure appears on the first get().
   */
  public PresenterModule_ProvidePurchaseInteractor$app_releaseFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again, so two calls mean two invocations of the provide method; a
   * null result becomes a NullPointerException carrying the message.
   */
  @Override
  public PurchaseInteractor get() {
    return Preconditions.checkNotNull(module.providePurchaseInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePurchaseInteractor$app_releaseFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvidePurchaseInteractor$app_releaseFactory(module);
  }

  /**
   * Skips building a factory; the null check is kept.
   */
  public static PurchaseInteractor proxyProvidePurchaseInteractor$app_release(
      PresenterModule instance) {
    return Preconditions.checkNotNull(instance.providePurchaseInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
