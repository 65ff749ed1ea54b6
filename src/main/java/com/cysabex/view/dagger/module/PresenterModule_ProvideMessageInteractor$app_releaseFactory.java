/*
 * Hands out MessageInteractor objects by invoking
 * PresenterModule.provideMessageInteractor$app_release and refusing null. A caller either builds
 * the factory through create() or the constructor and calls get() repeatedly, or calls the static
 * proxy directly with a module instance; both routes apply the same non-null rule.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.domain.interactor.MessageInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link PresenterModule#provideMessageInteractor$app_release()}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class PresenterModule_ProvideMessageInteractor$app_releaseFactory implements Factory<MessageInteractor> {
  private final PresenterModule module;

  /**
   * No validation here: a null module is accepted and surfaces as a NullPointerException on the
   * first get().
   */
  public PresenterModule_ProvideMessageInteractor$app_releaseFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Delegates on each call, so whether callers share one interactor depends wholly on what the
   * module returns; null is rejected with the message below.
   */
  @Override
  public MessageInteractor get() {
    return Preconditions.checkNotNull(module.provideMessageInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideMessageInteractor$app_releaseFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideMessageInteractor$app_releaseFactory(module);
  }

  /**
   * For a caller holding a module but no factory.
   */
  public static MessageInteractor proxyProvideMessageInteractor$app_release(
      PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideMessageInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
