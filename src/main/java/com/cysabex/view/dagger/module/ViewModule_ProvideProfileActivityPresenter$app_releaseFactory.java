/*
 * Delivers ProfileActivityPresenter instances by asking
 * ViewModule.provideProfileActivityPresenter$app_release() on each get(). The factory keeps only
 * the module reference, so it holds no presenter state of its own.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.profile.ProfileActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideProfileActivityPresenter$app_releaseFactory
    implements Factory<ProfileActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideProfileActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public ProfileActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideProfileActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideProfileActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideProfileActivityPresenter$app_releaseFactory(module);
  }

  /**
   * Gives direct access to the same provider method for a ViewModule held elsewhere. A null result
   * throws the same NullPointerException as in get().
   */
  public static ProfileActivityPresenter proxyProvideProfileActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProfileActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
