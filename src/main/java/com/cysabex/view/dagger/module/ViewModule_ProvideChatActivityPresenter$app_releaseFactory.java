/*
 * Builds ChatActivityPresenter values through ViewModule.provideChatActivityPresenter$app_release.
 * The factory keeps the module it was created with, and get and the static proxy both call that
 * method and throw if it yields null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.chat.ChatActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideChatActivityPresenter$app_releaseFactory
    implements Factory<ChatActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideChatActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * No caching: every call reaches the module, and a null result raises a NullPointerException
   * carrying the message below.
   */
  @Override
  public ChatActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideChatActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideChatActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideChatActivityPresenter$app_releaseFactory(module);
  }

  /**
   * Static call for holders of a ViewModule who need one presenter without building a factory.
   */
  public static ChatActivityPresenter proxyProvideChatActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChatActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
