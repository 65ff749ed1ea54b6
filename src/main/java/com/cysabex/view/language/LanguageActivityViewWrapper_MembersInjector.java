/*
 * Gives a LanguageActivityViewWrapper its presenter and state model as Lazy handles. The two
 * providers stored at construction are each wrapped with DoubleCheck.lazy inside injectMembers and
 * passed to the static setters, so neither object is built until the view wrapper first calls get
 * on its handle.
 */
package com.cysabex.view.language;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LanguageActivityViewWrapper_MembersInjector implements MembersInjector<LanguageActivityViewWrapper> {
  private final Provider<LanguageActivityPresenter> presenterProvider;

  private final Provider<LanguageActivityStateModel> stateModelProvider;

  public LanguageActivityViewWrapper_MembersInjector(
      Provider<LanguageActivityPresenter> presenterProvider,
      Provider<LanguageActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<LanguageActivityViewWrapper> create(
      Provider<LanguageActivityPresenter> presenterProvider,
      Provider<LanguageActivityStateModel> stateModelProvider) {
    return new LanguageActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(LanguageActivityViewWrapper instance) {
    // New handles are made on every injectMembers call; repeating injection on the same wrapper
    // replaces the previous handles, and any object a replaced handle had cached is no longer
    // reachable through these fields.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
  }

  public static void injectPresenter(LanguageActivityViewWrapper instance,
      Lazy<LanguageActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(LanguageActivityViewWrapper instance,
      Lazy<LanguageActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
