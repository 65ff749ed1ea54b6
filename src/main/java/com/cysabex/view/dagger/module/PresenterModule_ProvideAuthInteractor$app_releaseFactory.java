/*
 * Supplies the AuthInteractor built by PresenterModule to Dagger through a Factory. The
 * constructor or create stores the module, and both get and the static proxy forward to
 * provideAuthInteractor$app_release, failing on null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.domain.interactor.AuthInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideAuthInteractor$app_releaseFactory
    implements Factory<AuthInteractor> {
  private final PresenterModule module;

  public PresenterModule_ProvideAuthInteractor$app_releaseFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request and holds no result. A null return throws
   * NullPointerException carrying the message below rather than reaching the caller.
   */
  @Override
  public AuthInteractor get() {
    return Preconditions.checkNotNull(
        module.provideAuthInteractor$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideAuthInteractor$app_releaseFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideAuthInteractor$app_releaseFactory(module);
  }

  public static AuthInteractor proxyProvideAuthInteractor$app_release(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthInteractor$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
