/*
 * Injects a PasscodeFragmentViewWrapper with four Lazy members: presenter, state model, dialog
 * factory and string formatter. The constructor and create only store the providers. injectMembers
 * wraps each provider in its own DoubleCheck and passes the handle to a static setter that assigns
 * the matching field. Resolution happens later, on the view's first get() of each handle.
 */
package com.cysabex.view.passcode;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PasscodeFragmentViewWrapper_MembersInjector implements MembersInjector<PasscodeFragmentViewWrapper> {
  private final Provider<PasscodeFragmentPresenter> presenterProvider;

  private final Provider<PasscodeFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  /**
   * The four providers are kept unchanged; since their type arguments all differ, arguments passed
   * in the wrong order would not compile.
   */
  public PasscodeFragmentViewWrapper_MembersInjector(
      Provider<PasscodeFragmentPresenter> presenterProvider,
      Provider<PasscodeFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<PasscodeFragmentViewWrapper> create(
      Provider<PasscodeFragmentPresenter> presenterProvider,
      Provider<PasscodeFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new PasscodeFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(PasscodeFragmentViewWrapper instance) {
    // The setters are independent, so their order does not matter; a second injectMembers call
    // replaces all four handles, and their caches start empty.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  /**
   * Public static setters like this one let a handle be injected without the injector; each writes
   * its field directly.
   */
  public static void injectPresenter(PasscodeFragmentViewWrapper instance,
      Lazy<PasscodeFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(PasscodeFragmentViewWrapper instance,
      Lazy<PasscodeFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(PasscodeFragmentViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  /**
   * Replaces any stringFormatter handle already set on the instance.
   */
  public static void injectStringFormatter(PasscodeFragmentViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
