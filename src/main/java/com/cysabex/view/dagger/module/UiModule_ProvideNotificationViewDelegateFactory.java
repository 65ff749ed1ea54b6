/*
 * Supplies NotificationViewDelegate from UiModule.provideNotificationViewDelegate, and the
 * factory's only state is the module reference set in the constructor. Both get() and the static
 * proxy call the module method and throw NullPointerException instead of returning null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.utils.NotificationViewDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideNotificationViewDelegateFactory
    implements Factory<NotificationViewDelegate> {
  private final UiModule module;

  public UiModule_ProvideNotificationViewDelegateFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public NotificationViewDelegate get() {
    // Each get() calls the module again, so whether one delegate is shared is decided by the
    // module or the graph, not here.
    return Preconditions.checkNotNull(
        module.provideNotificationViewDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_ProvideNotificationViewDelegateFactory create(UiModule module) {
    return new UiModule_ProvideNotificationViewDelegateFactory(module);
  }

  public static NotificationViewDelegate proxyProvideNotificationViewDelegate(UiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationViewDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
