/*
 * Hands out the WebSocketClient from PresenterModule's provideBongaWebSocketClient$app_release as
 * a Dagger Factory. The module is fixed at construction and is the only state, and get and the
 * static proxy apply the same non-null rule.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.network.socket.WebSocketClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideBongaWebSocketClient$app_releaseFactory
    implements Factory<WebSocketClient> {
  private final PresenterModule module;

  public PresenterModule_ProvideBongaWebSocketClient$app_releaseFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Each get calls the module again with no cached client, so the module decides whether one
   * client is shared. A null return raises NullPointerException.
   */
  @Override
  public WebSocketClient get() {
    return Preconditions.checkNotNull(
        module.provideBongaWebSocketClient$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideBongaWebSocketClient$app_releaseFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideBongaWebSocketClient$app_releaseFactory(module);
  }

  public static WebSocketClient proxyProvideBongaWebSocketClient$app_release(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBongaWebSocketClient$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
