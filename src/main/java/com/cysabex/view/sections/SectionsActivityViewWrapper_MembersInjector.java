/*
 * Gives a SectionsActivityViewWrapper deferred access to its presenter and its state model. Both
 * providers are kept at construction. injectMembers wraps each provider in its own Lazy, so
 * neither object is built during injection. Each object is created once, on the first get()
 * through that field.
 */
package com.cysabex.view.sections;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SectionsActivityViewWrapper_MembersInjector implements MembersInjector<SectionsActivityViewWrapper> {
  private final Provider<SectionsActivityPresenter> presenterProvider;

  private final Provider<SectionsActivityStateModel> stateModelProvider;

  public SectionsActivityViewWrapper_MembersInjector(
      Provider<SectionsActivityPresenter> presenterProvider,
      Provider<SectionsActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<SectionsActivityViewWrapper> create(
      Provider<SectionsActivityPresenter> presenterProvider,
      Provider<SectionsActivityStateModel> stateModelProvider) {
    return new SectionsActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(SectionsActivityViewWrapper instance) {
    // Every injectMembers call builds new Lazy wrappers. Injecting the same instance a second time
    // replaces both handles and drops anything the old ones had cached.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
  }

  public static void injectPresenter(SectionsActivityViewWrapper instance,
      Lazy<SectionsActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  /**
   * The setter stores the Lazy without calling get(), so the state model is only resolved when the
   * view wrapper first asks for it.
   */
  public static void injectStateModel(SectionsActivityViewWrapper instance,
      Lazy<SectionsActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
