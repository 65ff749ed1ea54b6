/*
 * Provides a SplashActivityViewWrapper with its presenter, state model and string formatter as
 * Lazy handles. injectMembers wraps each stored provider in DoubleCheck, so each object is created
 * on its first get() and then reused. The static setters assign one field from a caller-supplied
 * Lazy instead.
 */
package com.cysabex.view.splash;

import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SplashActivityViewWrapper_MembersInjector implements MembersInjector<SplashActivityViewWrapper>
{
  private final Provider<SplashActivityPresenter> presenterProvider;

  private final Provider<SplashActivityStateModel> stateModelProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public SplashActivityViewWrapper_MembersInjector(Provider<SplashActivityPresenter> presenterProvider, Provider<SplashActivityStateModel> stateModelProvider, Provider<StringFormatter> stringFormatterProvider)
  {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<SplashActivityViewWrapper> create(Provider<SplashActivityPresenter> presenterProvider, Provider<SplashActivityStateModel> stateModelProvider, Provider<StringFormatter> stringFormatterProvider)
  {
    return new SplashActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(SplashActivityViewWrapper instance)
  {
    // The three fields get independent handles, so the formatter, for example, is never built if
    // the view only uses the presenter.
    instance.presenter = DoubleCheck.lazy(presenterProvider);
    instance.stateModel = DoubleCheck.lazy(stateModelProvider);
    instance.stringFormatter = DoubleCheck.lazy(stringFormatterProvider);
  }

  /**
   * Stores the Lazy without wrapping. The stateModel and stringFormatter fields stay as they were
   * and must be set separately.
   */
  public static void injectPresenter(SplashActivityViewWrapper instance, Lazy<SplashActivityPresenter> presenter)
  {
    instance.presenter = presenter;
  }

  public static void injectStateModel(SplashActivityViewWrapper instance, Lazy<SplashActivityStateModel> stateModel)
  {
    instance.stateModel = stateModel;
  }

  public static void injectStringFormatter(SplashActivityViewWrapper instance, Lazy<StringFormatter> stringFormatter)
  {
    instance.stringFormatter = stringFormatter;
  }
}
