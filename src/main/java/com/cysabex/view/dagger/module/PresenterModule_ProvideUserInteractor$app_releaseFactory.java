/*
 * Produces UserInteractor objects by calling PresenterModule.provideUserInteractor$app_release and
 * throwing if that returns null. The factory stores one module for its get() calls, while the
 * static proxy makes the same checked call on a module supplied by the caller, so both paths
 * enforce one non-null rule.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.domain.interactor.UserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link PresenterModule#provideUserInteractor$app_release()}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class PresenterModule_ProvideUserInteractor$app_releaseFactory implements Factory<UserInteractor> {
  /**
   * Not checked for null at construction.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideUserInteractor$app_releaseFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Re-invokes the module on every call; whether one UserInteractor is shared depends on the
   * module, and a null result throws NullPointerException with the message.
   */
  @Override
  public UserInteractor get() {
    return Preconditions.checkNotNull(module.provideUserInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideUserInteractor$app_releaseFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideUserInteractor$app_releaseFactory(module);
  }

  /**
   * Same null rule as get(), without a stored module.
   */
  public static UserInteractor proxyProvideUserInteractor$app_release(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideUserInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
