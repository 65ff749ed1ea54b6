/*
 * Injects an AddProfileFragmentViewWrapper with four lazy dependencies: its presenter, state
 * model, dialog factory and string formatter. The constructor and create only store the four
 * providers. injectMembers later wraps each provider in its own DoubleCheck Lazy and passes it to
 * the matching static setter. No dependency is created during injection, so the wrapper decides
 * when, and whether, each one is built.
 */
package com.cysabex.view.add;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProfileFragmentViewWrapper_MembersInjector implements MembersInjector<AddProfileFragmentViewWrapper> {
  private final Provider<AddProfileFragmentPresenter> presenterProvider;

  private final Provider<AddProfileFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  // create forwards its arguments to this constructor in the same order. The two parameter lists
  // must stay in step whenever a dependency is added or removed.
  public AddProfileFragmentViewWrapper_MembersInjector(
      Provider<AddProfileFragmentPresenter> presenterProvider,
      Provider<AddProfileFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<AddProfileFragmentViewWrapper> create(
      Provider<AddProfileFragmentPresenter> presenterProvider,
      Provider<AddProfileFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new AddProfileFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(AddProfileFragmentViewWrapper instance) {
    // Each of the four calls is independent. Because of the Lazy wrapping, a dependency the view
    // never reads is never requested from its provider.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  public static void injectPresenter(
      AddProfileFragmentViewWrapper instance, Lazy<AddProfileFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(
      AddProfileFragmentViewWrapper instance,
      Lazy<AddProfileFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(
      AddProfileFragmentViewWrapper instance, Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  // Like the other setters, this overwrites the field without any check. Calling it after
  // injectMembers replaces the earlier Lazy and any value that Lazy had cached.
  public static void injectStringFormatter(
      AddProfileFragmentViewWrapper instance, Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
