/*
 * Supplies NotificationsActivityStateModel instances to the dependency graph by delegating to a
 * ViewModule. Both get() and the static proxy call provideNotificationsActivityStateModel() and
 * reject a null result, so every consumer is held to the same non-null rule.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.notifications.NotificationsActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideNotificationsActivityStateModelFactory
    implements Factory<NotificationsActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideNotificationsActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public NotificationsActivityStateModel get() {
    // Nothing is cached here: each get() calls the module again, and a null return raises a
    // NullPointerException carrying the message below instead of reaching the consumer.
    return Preconditions.checkNotNull(
        module.provideNotificationsActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideNotificationsActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideNotificationsActivityStateModelFactory(module);
  }

  public static NotificationsActivityStateModel proxyProvideNotificationsActivityStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationsActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
