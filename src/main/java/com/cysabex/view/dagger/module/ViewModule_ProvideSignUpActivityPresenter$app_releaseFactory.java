package com.cysabex.view.dagger.module;

import com.cysabex.view.signup.SignUpActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvideSignUpActivityPresenter$app_releaseFactory
    implements Factory<SignUpActivityPresenter> {
  private final ViewModule module;

  public ViewModule_ProvideSignUpActivityPresenter$app_releaseFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public SignUpActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSignUpActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModule_ProvideSignUpActivityPresenter$app_releaseFactory create(
      ViewModule module) {
    return new ViewModule_ProvideSignUpActivityPresenter$app_releaseFactory(module);
  }

  public static SignUpActivityPresenter proxyProvideSignUpActivityPresenter$app_release(
      ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSignUpActivityPresenter$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
