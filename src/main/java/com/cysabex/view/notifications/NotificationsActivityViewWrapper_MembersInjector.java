/*
 * Gives a NotificationsActivityViewWrapper its presenter and stateModel fields as Lazy handles
 * over two providers, so neither dependency is created while injection runs.
 */
package com.cysabex.view.notifications;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NotificationsActivityViewWrapper_MembersInjector implements MembersInjector<NotificationsActivityViewWrapper> {
  private final Provider<NotificationsActivityPresenter> presenterProvider;

  private final Provider<NotificationsActivityStateModel> stateModelProvider;

  public NotificationsActivityViewWrapper_MembersInjector(
      Provider<NotificationsActivityPresenter> presenterProvider,
      Provider<NotificationsActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<NotificationsActivityViewWrapper> create(
      Provider<NotificationsActivityPresenter> presenterProvider,
      Provider<NotificationsActivityStateModel> stateModelProvider) {
    return new NotificationsActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(NotificationsActivityViewWrapper instance) {
    // Each field gets its own DoubleCheck Lazy: the first get() calls the provider and later calls
    // on that handle return the same object, while a second injectMembers call replaces both
    // handles with new ones.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
  }

  /**
   * Assigns the field directly and needs no injector object, so a Lazy built elsewhere can be
   * passed in; the field needs at least package access.
   */
  public static void injectPresenter(NotificationsActivityViewWrapper instance,
      Lazy<NotificationsActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(NotificationsActivityViewWrapper instance,
      Lazy<NotificationsActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
