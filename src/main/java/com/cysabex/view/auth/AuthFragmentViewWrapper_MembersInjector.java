/*
 * Injects an AuthFragmentViewWrapper with five lazy dependencies: presenter, state model, dialog
 * factory, view utilities and string formatter. The providers are stored once at construction.
 * Every injectMembers call builds five new DoubleCheck Lazy wrappers and passes each to its static
 * setter, which writes the wrapper's field directly. Since only Lazy handles are stored, injection
 * never calls a provider, and the cost or failure of building a dependency is deferred to its
 * first get().
 */
package com.cysabex.view.auth;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;
import com.cysabex.view.utils.ViewUtils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthFragmentViewWrapper_MembersInjector implements MembersInjector<AuthFragmentViewWrapper> {
  private final Provider<AuthFragmentPresenter> presenterProvider;

  private final Provider<AuthFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public AuthFragmentViewWrapper_MembersInjector(
      Provider<AuthFragmentPresenter> presenterProvider,
      Provider<AuthFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.viewUtilsProvider = viewUtilsProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  // Returns a new injector on every call and keeps no cache, so callers that want a single
  // injector must hold on to the result.
  public static MembersInjector<AuthFragmentViewWrapper> create(
      Provider<AuthFragmentPresenter> presenterProvider,
      Provider<AuthFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new AuthFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, viewUtilsProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(AuthFragmentViewWrapper instance) {
    // The five setters touch separate fields, so the order of these calls carries no meaning.
    // Adding a dependency takes a new provider field, a new constructor and create parameter, a
    // new setter and a new line here.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectViewUtils(instance, DoubleCheck.lazy(viewUtilsProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  public static void injectPresenter(
      AuthFragmentViewWrapper instance, Lazy<AuthFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(
      AuthFragmentViewWrapper instance, Lazy<AuthFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(
      AuthFragmentViewWrapper instance, Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectViewUtils(
      AuthFragmentViewWrapper instance, Lazy<ViewUtils> viewUtils) {
    instance.viewUtils = viewUtils;
  }

  public static void injectStringFormatter(
      AuthFragmentViewWrapper instance, Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
