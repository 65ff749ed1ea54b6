/*
 * Creates ChatsFragmentPresenter objects for the injection graph by calling
 * ViewModule.provideChatsFragmentPresenter$app_release. One module is stored per factory, and both
 * the instance getter and the static proxy go through that method and its non-null check.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.sections.chats.ChatsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideChatsFragmentPresenter$app_releaseFactory
    implements Factory<ChatsFragmentPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideChatsFragmentPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * A null return from the module stops here with a NullPointerException instead of reaching the
   * fragment.
   */
  @Override
  public ChatsFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideChatsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideChatsFragmentPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideChatsFragmentPresenter$app_releaseFactory(module);
  }

  /**
   * Lets code with only a ViewModule reach the same provider, enforcing the same null rule.
   */
  public static ChatsFragmentPresenter proxyProvideChatsFragmentPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChatsFragmentPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
