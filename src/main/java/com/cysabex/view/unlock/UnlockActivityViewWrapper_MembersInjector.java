/*
 * Fills an UnlockActivityViewWrapper with Lazy handles to its presenter, state model and string
 * formatter. The constructor keeps three providers. injectMembers wraps each one in a new
 * DoubleCheck Lazy and passes it to the static setter for that field, so each wrapped object is
 * created only when the view wrapper first calls get() on it and is then cached for that instance.
 */
package com.cysabex.view.unlock;

import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UnlockActivityViewWrapper_MembersInjector implements MembersInjector<UnlockActivityViewWrapper> {
  private final Provider<UnlockActivityPresenter> presenterProvider;

  private final Provider<UnlockActivityStateModel> stateModelProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  /**
   * Providers stay unresolved, so one injector may inject any number of view wrappers.
   */
  public UnlockActivityViewWrapper_MembersInjector(
      Provider<UnlockActivityPresenter> presenterProvider,
      Provider<UnlockActivityStateModel> stateModelProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<UnlockActivityViewWrapper> create(
      Provider<UnlockActivityPresenter> presenterProvider,
      Provider<UnlockActivityStateModel> stateModelProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new UnlockActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(UnlockActivityViewWrapper instance) {
    // Each call to injectMembers makes new wrappers, so calling it twice on one instance replaces
    // them and drops any value already cached.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  public static void injectPresenter(UnlockActivityViewWrapper instance,
      Lazy<UnlockActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(UnlockActivityViewWrapper instance,
      Lazy<UnlockActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectStringFormatter(UnlockActivityViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
