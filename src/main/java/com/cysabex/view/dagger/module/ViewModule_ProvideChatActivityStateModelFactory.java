/*
 * Supplies ChatActivityStateModel values by delegating to
 * ViewModule.provideChatActivityStateModel, with null results turned into a NullPointerException.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.chat.ChatActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideChatActivityStateModelFactory
    implements Factory<ChatActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideChatActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Uses the module captured at construction; each call runs the provide method again.
   */
  @Override
  public ChatActivityStateModel get() {
    return Preconditions.checkNotNull(
        module.provideChatActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; exists so callers can obtain the factory through a static
   * method.
   */
  public static ViewModule_ProvideChatActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideChatActivityStateModelFactory(module);
  }

  /**
   * Works on any ViewModule given, not on a stored field, and keeps the same non-null rule.
   */
  public static ChatActivityStateModel proxyProvideChatActivityStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChatActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
