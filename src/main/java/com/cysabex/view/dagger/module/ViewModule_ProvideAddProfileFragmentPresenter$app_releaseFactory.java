/*
 * Supplies AddProfileFragmentPresenter by calling
 * ViewModule.provideAddProfileFragmentPresenter$app_release in each get() and in the static proxy.
 * Both routes pass the result through Preconditions.checkNotNull, so a null from the module ends
 * as a NullPointerException with the shown message.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.add.AddProfileFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideAddProfileFragmentPresenter$app_releaseFactory
    implements Factory<AddProfileFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideAddProfileFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public AddProfileFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAddProfileFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module unchecked, so a null here only fails when get() is called.
   */
  public static ViewModule_ProvideAddProfileFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideAddProfileFragmentPresenter$app_releaseFactory(module);
  }

  public static AddProfileFragmentPresenter proxyProvideAddProfileFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddProfileFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
