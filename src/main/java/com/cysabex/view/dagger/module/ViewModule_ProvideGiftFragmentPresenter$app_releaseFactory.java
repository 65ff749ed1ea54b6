/*
 * Produces GiftFragmentPresenter objects by delegating to
 * ViewModule.provideGiftFragmentPresenter$app_release. The module is set once, and both get and
 * the static proxy call it and raise a NullPointerException on a null return.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.gift.GiftFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideGiftFragmentPresenter$app_releaseFactory
    implements Factory<GiftFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideGiftFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * No result is remembered, so every call reaches the module, and how often a new presenter is
   * made is decided by ViewModule.
   */
  @Override
  public GiftFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideGiftFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideGiftFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideGiftFragmentPresenter$app_releaseFactory(module);
  }

  /**
   * Lets holders of a ViewModule get a presenter without a factory, under the same null rule.
   */
  public static GiftFragmentPresenter proxyProvideGiftFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGiftFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
