/*
 * Dagger members injector that gives a BannedContactsActivityViewWrapper lazy handles to its
 * presenter and state model. injectMembers wraps each stored provider in DoubleCheck.lazy and
 * passes it to the matching static setter, which writes the field directly. The static setters can
 * also be called on their own with any Lazy.
 */
package com.cysabex.view.banned;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BannedContactsActivityViewWrapper_MembersInjector
    implements MembersInjector<BannedContactsActivityViewWrapper> {
  private final Provider<BannedContactsActivityPresenter> presenterProvider;

  private final Provider<BannedContactsActivityStateModel> stateModelProvider;

  public BannedContactsActivityViewWrapper_MembersInjector(
      Provider<BannedContactsActivityPresenter> presenterProvider,
      Provider<BannedContactsActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<BannedContactsActivityViewWrapper> create(
      Provider<BannedContactsActivityPresenter> presenterProvider,
      Provider<BannedContactsActivityStateModel> stateModelProvider) {
    return new BannedContactsActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(BannedContactsActivityViewWrapper instance) {
    // Nothing is resolved at this point: each Lazy calls its provider on its first get() only, so
    // the presenter and state model are built when the view first uses them.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
  }

  public static void injectPresenter(BannedContactsActivityViewWrapper instance, Lazy<BannedContactsActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(BannedContactsActivityViewWrapper instance, Lazy<BannedContactsActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
