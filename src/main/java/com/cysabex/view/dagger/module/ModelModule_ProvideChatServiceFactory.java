/*
 * Serves ChatService from ModelModule through Dagger's Factory interface. get, create and the
 * static proxy share one module method and one non-null rule.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.ChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideChatServiceFactory implements Factory<ChatService> {
  private final ModelModule module;

  public ModelModule_ProvideChatServiceFactory(ModelModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so provideChatService itself decides whether repeated gets yield one
   * ChatService or many. Null is rejected with NullPointerException.
   */
  @Override
  public ChatService get() {
    return Preconditions.checkNotNull(
        module.provideChatService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideChatServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideChatServiceFactory(module);
  }

  public static ChatService proxyProvideChatService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChatService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
