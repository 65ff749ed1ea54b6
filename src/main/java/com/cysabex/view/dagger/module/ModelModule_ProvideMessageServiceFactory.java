/*
 * Hands Dagger the MessageService produced by ModelModule. Both get and the static proxy forward
 * to provideMessageService, and the module given at construction is the only state held.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.MessageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideMessageServiceFactory
    implements Factory<MessageService> {
  private final ModelModule module;

  public ModelModule_ProvideMessageServiceFactory(ModelModule module) {
    this.module = module;
  }

  /**
   * Each request reaches the module anew, with no cached copy. If the module returns null,
   * NullPointerException with the message below is thrown instead.
   */
  @Override
  public MessageService get() {
    return Preconditions.checkNotNull(
        module.provideMessageService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideMessageServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideMessageServiceFactory(module);
  }

  public static MessageService proxyProvideMessageService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMessageService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
