/*
 * Supplies FcmInteractor objects by calling PresenterModule.provideFcmInteractor$app_release and
 * throwing if it returns null. A factory instance holds one module for repeated get() calls, while
 * the static proxy makes the same checked call against any module instance passed in.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.domain.interactor.FcmInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link PresenterModule#provideFcmInteractor$app_release()}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class PresenterModule_ProvideFcmInteractor$app_releaseFactory implements Factory<FcmInteractor> {
  /**
   * Fixed at construction; every get() goes through this one module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideFcmInteractor$app_releaseFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Runs the module method on every call with no memoizing in this class; a null result raises
   * NullPointerException carrying the message text.
   */
  @Override
  public FcmInteractor get() {
    return Preconditions.checkNotNull(module.provideFcmInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideFcmInteractor$app_releaseFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideFcmInteractor$app_releaseFactory(module);
  }

  /**
   * Same path as get() without a stored module.
   */
  public static FcmInteractor proxyProvideFcmInteractor$app_release(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideFcmInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
