/*
 * Provides SelectedGiftFragmentPresenter through the Factory interface by calling
 * ViewModule.provideSelectedGiftsFragmentPresenter$app_release(). get() uses the stored module and
 * the static proxy uses a module argument; both refuse a null presenter.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.gift.selected.SelectedGiftFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideSelectedGiftsFragmentPresenter$app_releaseFactory
    implements Factory<SelectedGiftFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideSelectedGiftsFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SelectedGiftFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSelectedGiftsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory bound to the given module. The module is not checked here, so a null one
   * fails on the first get().
   */
  public static ViewModule_ProvideSelectedGiftsFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideSelectedGiftsFragmentPresenter$app_releaseFactory(module);
  }

  public static SelectedGiftFragmentPresenter proxyProvideSelectedGiftsFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSelectedGiftsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
