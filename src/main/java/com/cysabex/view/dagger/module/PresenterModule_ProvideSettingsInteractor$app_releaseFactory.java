/*
 * Supplies SettingsInteractor objects by delegating to
 * PresenterModule.provideSettingsInteractor$app_release and turning a null result into a
 * NullPointerException. The factory binds one module for repeated get() calls; the static proxy
 * performs the same checked call on a module given per call, so both routes share one non-null
 * rule.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.domain.interactor.SettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link PresenterModule#provideSettingsInteractor$app_release()}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class PresenterModule_ProvideSettingsInteractor$app_releaseFactory implements Factory<SettingsInteractor> {
  private final PresenterModule module;

  /**
   * Stored as given; a null module only fails once get() dereferences it.
   */
  public PresenterModule_ProvideSettingsInteractor$app_releaseFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * No result is kept between calls, so every get() invokes the module afresh; returning null
   * there throws with the message text below.
   */
  @Override
  public SettingsInteractor get() {
    return Preconditions.checkNotNull(module.provideSettingsInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSettingsInteractor$app_releaseFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideSettingsInteractor$app_releaseFactory(module);
  }

  /**
   * Same checked delegation as get(), with no factory object.
   */
  public static SettingsInteractor proxyProvideSettingsInteractor$app_release(
      PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingsInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
