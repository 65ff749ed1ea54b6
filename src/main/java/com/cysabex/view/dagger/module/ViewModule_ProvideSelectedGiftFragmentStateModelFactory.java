/*
 * Supplies SelectedGiftFragmentStateModel by forwarding each get() to
 * provideSelectedGiftFragmentStateModel() on the ViewModule captured at construction, and rejects
 * a null return.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.gift.selected.SelectedGiftFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideSelectedGiftFragmentStateModelFactory
    implements Factory<SelectedGiftFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideSelectedGiftFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SelectedGiftFragmentStateModel get() {
    // Because nothing is cached, repeated get() calls each reach the module. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideSelectedGiftFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideSelectedGiftFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideSelectedGiftFragmentStateModelFactory(module);
  }

  /**
   * Same guarded delegation, applied to a caller-supplied module.
   */
  public static SelectedGiftFragmentStateModel proxyProvideSelectedGiftFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSelectedGiftFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
