/*
 * Fills a view wrapper's presenter, state model, dialog factory and string formatter fields with
 * Dagger Lazy handles built from four Providers stored at construction. injectMembers wraps each
 * Provider with DoubleCheck.lazy and passes it to that field's static setter. Nothing is obtained
 * from a Provider at this point. Each dependency is created on the first get() of its handle and
 * cached by that handle for later calls. The setters write the fields directly, so they also serve
 * code that supplies its own Lazy values.
 */
package com.cysabex.view.passcode.enter;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EnterPasscodeFragmentViewWrapper_MembersInjector implements MembersInjector<EnterPasscodeFragmentViewWrapper> {
  private final Provider<EnterPasscodeFragmentPresenter> presenterProvider;

  private final Provider<EnterPasscodeFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public EnterPasscodeFragmentViewWrapper_MembersInjector(
      Provider<EnterPasscodeFragmentPresenter> presenterProvider,
      Provider<EnterPasscodeFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<EnterPasscodeFragmentViewWrapper> create(
      Provider<EnterPasscodeFragmentPresenter> presenterProvider,
      Provider<EnterPasscodeFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new EnterPasscodeFragmentViewWrapper_MembersInjector(
        presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(EnterPasscodeFragmentViewWrapper instance) {
    // The four calls write separate fields and resolve nothing, so their order has no effect; a
    // null instance throws a NullPointerException at the first assignment.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  public static void injectPresenter(
      EnterPasscodeFragmentViewWrapper instance, Lazy<EnterPasscodeFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(
      EnterPasscodeFragmentViewWrapper instance, Lazy<EnterPasscodeFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(
      EnterPasscodeFragmentViewWrapper instance, Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  /**
   * The handle is stored as given, with no null check, so a null Lazy passed here directly leaves
   * the field null until something reads it.
   */
  public static void injectStringFormatter(
      EnterPasscodeFragmentViewWrapper instance, Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
