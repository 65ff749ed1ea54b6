/*
 * Exposes the module's DialogFactory for injection. get() calls UiModule.provideDialogFactory each
 * time and rejects null with a NullPointerException.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.dialog.DialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideDialogFactoryFactory implements Factory<DialogFactory> {
  private final UiModule module;

  public UiModule_ProvideDialogFactoryFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public DialogFactory get() {
    return Preconditions.checkNotNull(
        module.provideDialogFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_ProvideDialogFactoryFactory create(UiModule module) {
    return new UiModule_ProvideDialogFactoryFactory(module);
  }

  /**
   * Lets code that already holds a UiModule get the object without building this factory, under
   * the same non-null rule.
   */
  public static DialogFactory proxyProvideDialogFactory(UiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDialogFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
