/*
 * Creates GiftsFragmentPresenter objects by calling
 * ViewModule.provideGiftsFragmentPresenter$app_release on the stored module. get and the static
 * proxy share this delegation and both throw rather than return null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.gift.gifts.GiftsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideGiftsFragmentPresenter$app_releaseFactory
    implements Factory<GiftsFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideGiftsFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * A null result is caught here by checkNotNull, which throws a NullPointerException with the
   * message below.
   */
  @Override
  public GiftsFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideGiftsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideGiftsFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideGiftsFragmentPresenter$app_releaseFactory(module);
  }

  /**
   * Static route for code holding a module but no factory; the null rule is unchanged.
   */
  public static GiftsFragmentPresenter proxyProvideGiftsFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGiftsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
