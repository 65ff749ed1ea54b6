/*
 * Provides NotificationsActivityPresenter objects by calling
 * ViewModule.provideNotificationsActivityPresenter$app_release on the module held in a final
 * field. get and the static proxy share this delegation, and both throw a NullPointerException
 * with a fixed message when the module returns null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.notifications.NotificationsActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideNotificationsActivityPresenter$app_releaseFactory
    implements Factory<NotificationsActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideNotificationsActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again and nothing is stored, so how often a new presenter appears
   * is up to ViewModule.
   */
  @Override
  public NotificationsActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideNotificationsActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory; a null module passes here and fails only on the first get.
   */
  public static ViewModule_ProvideNotificationsActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideNotificationsActivityPresenter$app_releaseFactory(module);
  }

  /**
   * Calls the given module directly and applies the same non-null rule as get.
   */
  public static NotificationsActivityPresenter proxyProvideNotificationsActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationsActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
