/*
 * Exposes ViewModule.providePasscodeActivityStateModel() as a Factory of
 * PasscodeActivityStateModel, so the graph can request the model through get().
 */
package com.cysabex.view.dagger.module;

import com.cysabex.view.passcode.PasscodeActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidePasscodeActivityStateModelFactory
    implements Factory<PasscodeActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvidePasscodeActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public PasscodeActivityStateModel get() {
    // The module is called anew on each request. If it returns null, checkNotNull throws a
    // NullPointerException with the message below rather than letting null reach the consumer.
    return Preconditions.checkNotNull(
        module.providePasscodeActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvidePasscodeActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvidePasscodeActivityStateModelFactory(module);
  }

  public static PasscodeActivityStateModel proxyProvidePasscodeActivityStateModel(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.providePasscodeActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
