/*
 * Adapts ViewModule to the Factory interface for NotificationsFragmentStateModel, forwarding every
 * get() to provideNotificationsFragmentStateModel() on the module passed in.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.notifications.NotificationsFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideNotificationsFragmentStateModelFactory
    implements Factory<NotificationsFragmentStateModel> {
  /**
   * Stored without a null check, so a null module fails only when get() is first called.
   */
  private final ViewModule module;

  public ViewModule_ProvideNotificationsFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public NotificationsFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideNotificationsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideNotificationsFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideNotificationsFragmentStateModelFactory(module);
  }

  /**
   * Lets code that already holds a ViewModule obtain the state model without building a factory,
   * applying the same non-null check as get().
   */
  public static NotificationsFragmentStateModel proxyProvideNotificationsFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
