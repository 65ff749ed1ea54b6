/*
 * Hands out SyncInteractor objects by forwarding to
 * PresenterModule.provideSyncInteractor$app_release and rejecting null. A factory instance holds
 * the module for repeated get() calls, and the static proxy makes the same checked call on any
 * module passed to it, so both routes enforce one non-null rule.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.domain.interactor.SyncInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link PresenterModule#provideSyncInteractor$app_release()}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class PresenterModule_ProvideSyncInteractor$app_releaseFactory implements Factory<SyncInteractor> {
  /**
   * Every get() uses this single module reference.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideSyncInteractor$app_releaseFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Calls through on each request with no caching here; a null from the module raises
   * NullPointerException with the message given.
   */
  @Override
  public SyncInteractor get() {
    return Preconditions.checkNotNull(module.provideSyncInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSyncInteractor$app_releaseFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideSyncInteractor$app_releaseFactory(module);
  }

  /**
   * For callers that hold a module but not this factory.
   */
  public static SyncInteractor proxyProvideSyncInteractor$app_release(PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideSyncInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
