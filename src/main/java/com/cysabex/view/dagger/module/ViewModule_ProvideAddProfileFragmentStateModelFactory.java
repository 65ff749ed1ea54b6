/*
 * Provides AddProfileFragmentStateModel through ViewModule.provideAddProfileFragmentStateModel,
 * requiring a non-null result on both the instance route and the static route.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.add.AddProfileFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideAddProfileFragmentStateModelFactory
    implements Factory<AddProfileFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideAddProfileFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public AddProfileFragmentStateModel get() {
    // The factory remembers nothing: repeated get() calls repeat the module call, and any reuse of
    // one state model is up to the module or the graph.
    return Preconditions.checkNotNull(
        module.provideAddProfileFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideAddProfileFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideAddProfileFragmentStateModelFactory(module);
  }

  public static AddProfileFragmentStateModel proxyProvideAddProfileFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddProfileFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
