/*
 * Fills a privacy fragment view wrapper's presenter, state model, dialog factory and string
 * formatter fields with Dagger Lazy handles built from four Providers stored at construction.
 * injectMembers wraps every Provider in a fresh DoubleCheck and passes it to the matching static
 * setter, which assigns one field. No Provider is called during injection. Each dependency is
 * created on the first get() of its handle and returned again from that handle afterwards. The
 * setters can also be called directly by code that supplies its own Lazy values.
 */
package com.cysabex.view.privacy;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PrivacySettingsFragmentViewWrapper_MembersInjector implements MembersInjector<PrivacySettingsFragmentViewWrapper> {
  private final Provider<PrivacySettingsFragmentPresenter> presenterProvider;

  private final Provider<PrivacySettingsFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public PrivacySettingsFragmentViewWrapper_MembersInjector(
      Provider<PrivacySettingsFragmentPresenter> presenterProvider,
      Provider<PrivacySettingsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<PrivacySettingsFragmentViewWrapper> create(
      Provider<PrivacySettingsFragmentPresenter> presenterProvider,
      Provider<PrivacySettingsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new PrivacySettingsFragmentViewWrapper_MembersInjector(
        presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(PrivacySettingsFragmentViewWrapper instance) {
    // The four calls are independent and resolve nothing, so reordering them changes nothing; a
    // null instance throws a NullPointerException at the first assignment.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  public static void injectPresenter(
      PrivacySettingsFragmentViewWrapper instance,
      Lazy<PrivacySettingsFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(
      PrivacySettingsFragmentViewWrapper instance,
      Lazy<PrivacySettingsFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(
      PrivacySettingsFragmentViewWrapper instance, Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  /**
   * The Lazy is stored as given, with no check, so passing null here directly leaves the field
   * null until it is read.
   */
  public static void injectStringFormatter(
      PrivacySettingsFragmentViewWrapper instance, Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
