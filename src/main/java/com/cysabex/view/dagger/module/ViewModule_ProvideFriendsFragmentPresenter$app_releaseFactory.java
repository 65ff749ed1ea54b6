/*
 * Yields FriendsFragmentPresenter objects by calling
 * ViewModule.provideFriendsFragmentPresenter$app_release on the module held in a final field. get
 * and the static proxy go through the same module call and reject a null result with an exception.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.sections.friends.FriendsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideFriendsFragmentPresenter$app_releaseFactory
    implements Factory<FriendsFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideFriendsFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Does not cache: a second call runs the module method again and returns whatever it gives,
   * which must also be non-null.
   */
  @Override
  public FriendsFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideFriendsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideFriendsFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideFriendsFragmentPresenter$app_releaseFactory(module);
  }

  /**
   * Static entry that skips the factory and calls the passed module directly.
   */
  public static FriendsFragmentPresenter proxyProvideFriendsFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFriendsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
