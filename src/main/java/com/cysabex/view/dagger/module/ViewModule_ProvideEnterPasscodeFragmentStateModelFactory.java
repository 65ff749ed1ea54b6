/*
 * Returns EnterPasscodeFragmentStateModel values obtained from
 * ViewModule.provideEnterPasscodeFragmentStateModel. The stored module feeds get; the static proxy
 * takes a module directly; both reject null.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.passcode.enter.EnterPasscodeFragmentStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideEnterPasscodeFragmentStateModelFactory
    implements Factory<EnterPasscodeFragmentStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideEnterPasscodeFragmentStateModelFactory(ViewModule module) {
    this.module = module;
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the message shown,
   * so callers can rely on a non-null model.
   */
  @Override
  public EnterPasscodeFragmentStateModel get() {
    return Preconditions.checkNotNull(
        module.provideEnterPasscodeFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor alias binding the factory to this module.
   */
  public static ViewModule_ProvideEnterPasscodeFragmentStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideEnterPasscodeFragmentStateModelFactory(module);
  }

  /**
   * For callers that have the module but no factory; repeats get's null check.
   */
  public static EnterPasscodeFragmentStateModel proxyProvideEnterPasscodeFragmentStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEnterPasscodeFragmentStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
