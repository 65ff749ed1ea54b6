/*
 * Supplies the Android Context that AppModule exposes, as a Dagger Factory. Both get and the
 * static proxy call the module's method and reject a null result.
 */
package com.cysabex.view.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContext$app_releaseFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContext$app_releaseFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request and keeps no cached value. A null from the module raises
   * NullPointerException carrying the message below.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideContext$app_releaseFactory create(AppModule module) {
    return new AppModule_ProvideContext$app_releaseFactory(module);
  }

  public static Context proxyProvideContext$app_release(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
