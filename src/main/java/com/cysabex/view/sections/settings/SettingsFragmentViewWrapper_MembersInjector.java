/*
 * Gives a SettingsFragmentViewWrapper deferred access to its presenter, state model, dialog
 * factory and string formatter through Dagger's MembersInjector. Providers arrive in that order
 * through the constructor or create. injectMembers wraps each in DoubleCheck.lazy and assigns it
 * through a static setter. The view therefore holds handles rather than objects: each dependency
 * is built on its first get() and then cached inside that handle.
 */
package com.cysabex.view.sections.settings;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SettingsFragmentViewWrapper_MembersInjector implements MembersInjector<SettingsFragmentViewWrapper> {
  private final Provider<SettingsFragmentPresenter> presenterProvider;

  private final Provider<SettingsFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  /**
   * Held like the other providers. The StringFormatter it yields is cached per handle, not per
   * injector.
   */
  private final Provider<StringFormatter> stringFormatterProvider;

  public SettingsFragmentViewWrapper_MembersInjector(
      Provider<SettingsFragmentPresenter> presenterProvider,
      Provider<SettingsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<SettingsFragmentViewWrapper> create(
      Provider<SettingsFragmentPresenter> presenterProvider,
      Provider<SettingsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new SettingsFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(SettingsFragmentViewWrapper instance) {
    // No provider's get() runs here, so a binding that fails to build shows up at the first get()
    // on its handle. A null instance stops the sequence at the first setter, before any field is
    // written.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  public static void injectPresenter(SettingsFragmentViewWrapper instance,
      Lazy<SettingsFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(SettingsFragmentViewWrapper instance,
      Lazy<SettingsFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(SettingsFragmentViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  /**
   * Replaces only the formatter handle; the other three fields keep what they held.
   */
  public static void injectStringFormatter(SettingsFragmentViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
