/*
 * Provides the ChatInteractor from PresenterModule to Dagger. create or the constructor binds a
 * module, and get or the static proxy calls provideChatInteractor$app_release and rejects a null
 * result.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.domain.interactor.ChatInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideChatInteractor$app_releaseFactory
    implements Factory<ChatInteractor> {
  private final PresenterModule module;

  public PresenterModule_ProvideChatInteractor$app_releaseFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ChatInteractor get() {
    return Preconditions.checkNotNull(
        module.provideChatInteractor$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideChatInteractor$app_releaseFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideChatInteractor$app_releaseFactory(module);
  }

  /**
   * Runs the same null-checked call on a module instance the caller supplies, without building a
   * factory. Null from the module throws NullPointerException with the shown message.
   */
  public static ChatInteractor proxyProvideChatInteractor$app_release(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChatInteractor$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
