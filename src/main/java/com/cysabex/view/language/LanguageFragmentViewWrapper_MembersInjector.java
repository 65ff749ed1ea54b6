/*
 * Equips a LanguageFragmentViewWrapper with its presenter, its state model, a dialog factory and a
 * string formatter, all as Lazy handles. The constructor or create keeps four providers,
 * injectMembers wraps each with DoubleCheck.lazy, and the static setters write the wrapped values
 * into the wrapper's fields. Unlike the activity view injector, this one also supplies dialog and
 * text-formatting helpers, yet still defers every construction until first use.
 */
package com.cysabex.view.language;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LanguageFragmentViewWrapper_MembersInjector implements MembersInjector<LanguageFragmentViewWrapper> {
  private final Provider<LanguageFragmentPresenter> presenterProvider;

  private final Provider<LanguageFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public LanguageFragmentViewWrapper_MembersInjector(
      Provider<LanguageFragmentPresenter> presenterProvider,
      Provider<LanguageFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<LanguageFragmentViewWrapper> create(
      Provider<LanguageFragmentPresenter> presenterProvider,
      Provider<LanguageFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new LanguageFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(LanguageFragmentViewWrapper instance) {
    // Four independent fields are set here, none read back, so the order of these calls can change
    // without altering what the wrapper ends up holding.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  public static void injectPresenter(LanguageFragmentViewWrapper instance,
      Lazy<LanguageFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(LanguageFragmentViewWrapper instance,
      Lazy<LanguageFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  /**
   * The static setters write straight into the field, so a test can pass its own Lazy holding a
   * ready-made DialogFactory without going through a provider.
   */
  public static void injectDialogFactory(LanguageFragmentViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectStringFormatter(LanguageFragmentViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
