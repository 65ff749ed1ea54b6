package com.cysabex.view.dagger.module;

import com.cysabex.view.signup.SignUpActivityStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideSignUpActivityStateModelFactory
    implements Factory<SignUpActivityStateModel> {
  private final ViewModule module;

  public ViewModule_ProvideSignUpActivityStateModelFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SignUpActivityStateModel get() {
    return Preconditions.checkNotNull(
        module.provideSignUpActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideSignUpActivityStateModelFactory create(ViewModule module) {
    return new ViewModule_ProvideSignUpActivityStateModelFactory(module);
  }

  public static SignUpActivityStateModel proxyProvideSignUpActivityStateModel(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSignUpActivityStateModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
