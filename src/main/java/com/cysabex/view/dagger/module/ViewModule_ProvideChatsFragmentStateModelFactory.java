/*
 * Provides ChatsFragmentStateModel values from ViewModule.provideChatsFragmentStateModel, guarding
 * each result against null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.sections.chats.ChatsFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideChatsFragmentStateModelFactory
    implements Factory<ChatsFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideChatsFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again; this factory keeps no earlier result.
   */
  @Override
  public ChatsFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideChatsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module in a new factory; no null check on the module is done here.
   */
  public static ViewModule_ProvideChatsFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideChatsFragmentStateModelFactory(module);
  }

  /**
   * Static variant of get taking the module as an argument.
   */
  public static ChatsFragmentStateModel proxyProvideChatsFragmentStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChatsFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
