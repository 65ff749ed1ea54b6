/*
 * Resolves AddProfileActivityPresenter through
 * ViewModule.provideAddProfileActivityPresenter$app_release. get() calls it every time, and the
 * result must be non-null or a NullPointerException is thrown.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.add.AddProfileActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideAddProfileActivityPresenter$app_releaseFactory
    implements Factory<AddProfileActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideAddProfileActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public AddProfileActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAddProfileActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideAddProfileActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideAddProfileActivityPresenter$app_releaseFactory(module);
  }

  /**
   * Mirrors get() for code that holds a ViewModule directly, so the module's $app_release method
   * name appears in both places and must change in both.
   */
  public static AddProfileActivityPresenter proxyProvideAddProfileActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddProfileActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
