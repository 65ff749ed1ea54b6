/*
 * Supplies a SignUpActivityViewWrapper with lazily created presenter and state-model objects.
 * injectMembers wraps both stored providers in DoubleCheck, so neither object exists until the
 * view wrapper first reads it, and then it is reused for that field.
 */
package com.cysabex.view.signup;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SignUpActivityViewWrapper_MembersInjector implements MembersInjector<SignUpActivityViewWrapper>
{
  private final Provider<SignUpActivityPresenter> presenterProvider;

  private final Provider<SignUpActivityStateModel> stateModelProvider;

  public SignUpActivityViewWrapper_MembersInjector(Provider<SignUpActivityPresenter> presenterProvider, Provider<SignUpActivityStateModel> stateModelProvider)
  {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<SignUpActivityViewWrapper> create(Provider<SignUpActivityPresenter> presenterProvider, Provider<SignUpActivityStateModel> stateModelProvider)
  {
    return new SignUpActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(SignUpActivityViewWrapper instance)
  {
    // The presenter and state model get separate Lazy handles, so reading one does not create the
    // other.
    instance.presenter = DoubleCheck.lazy(presenterProvider);
    instance.stateModel = DoubleCheck.lazy(stateModelProvider);
  }

  /**
   * Sets one field from an existing Lazy. It leaves the other field untouched, so a caller that
   * uses only this method must also set stateModel.
   */
  public static void injectPresenter(SignUpActivityViewWrapper instance, Lazy<SignUpActivityPresenter> presenter)
  {
    instance.presenter = presenter;
  }

  public static void injectStateModel(SignUpActivityViewWrapper instance, Lazy<SignUpActivityStateModel> stateModel)
  {
    instance.stateModel = stateModel;
  }
}
