/*
 * Wraps ViewModule's provideNotificationsFragmentPresenter$app_release() as a Factory for
 * NotificationsFragmentPresenter. The module is fixed at construction through the constructor or
 * create(), and each get() asks it for a presenter. The static proxy offers the same call for a
 * module held elsewhere.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.notifications.NotificationsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideNotificationsFragmentPresenter$app_releaseFactory
    implements Factory<NotificationsFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideNotificationsFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public NotificationsFragmentPresenter get() {
    // Throws NullPointerException with the message below when the module returns null, so callers
    // never receive a null presenter.
    return Preconditions.checkNotNull(
        module.provideNotificationsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideNotificationsFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideNotificationsFragmentPresenter$app_releaseFactory(module);
  }

  public static NotificationsFragmentPresenter proxyProvideNotificationsFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
