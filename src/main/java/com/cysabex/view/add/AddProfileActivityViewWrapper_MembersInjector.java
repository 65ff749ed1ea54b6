/*
 * Injects an AddProfileActivityViewWrapper with lazy handles to its presenter and state model. The
 * two providers are stored when the injector is built, either directly or through create. Each
 * injectMembers call wraps them in fresh DoubleCheck Lazy objects and assigns them through the
 * public static setters, which other injectors can also call.
 */
package com.cysabex.view.add;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProfileActivityViewWrapper_MembersInjector implements MembersInjector<AddProfileActivityViewWrapper> {
  private final Provider<AddProfileActivityPresenter> presenterProvider;

  private final Provider<AddProfileActivityStateModel> stateModelProvider;

  public AddProfileActivityViewWrapper_MembersInjector(
      Provider<AddProfileActivityPresenter> presenterProvider,
      Provider<AddProfileActivityStateModel> stateModelProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
  }

  public static MembersInjector<AddProfileActivityViewWrapper> create(
      Provider<AddProfileActivityPresenter> presenterProvider,
      Provider<AddProfileActivityStateModel> stateModelProvider) {
    return new AddProfileActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider);
  }

  @Override
  public void injectMembers(AddProfileActivityViewWrapper instance) {
    // Neither provider is invoked during injection. Each Lazy calls its provider on the first
    // get() and returns that same object afterwards, so the order of these two lines has no
    // effect.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
  }

  public static void injectPresenter(
      AddProfileActivityViewWrapper instance, Lazy<AddProfileActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(
      AddProfileActivityViewWrapper instance,
      Lazy<AddProfileActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }
}
