/*
 * Supplies ProfileFragmentPresenter to dependents through the Factory interface, delegating to
 * ViewModule.provideProfileFragmentPresenter$app_release(). Obtain it with create() or the
 * constructor, then call get(). The static proxy performs the same call on any module.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.profile.ProfileFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideProfileFragmentPresenter$app_releaseFactory
    implements Factory<ProfileFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideProfileFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public ProfileFragmentPresenter get() {
    // A null presenter from the module stops here as a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideProfileFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideProfileFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideProfileFragmentPresenter$app_releaseFactory(module);
  }

  public static ProfileFragmentPresenter proxyProvideProfileFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProfileFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
