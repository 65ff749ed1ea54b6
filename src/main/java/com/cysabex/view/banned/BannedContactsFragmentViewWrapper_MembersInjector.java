/*
 * Dagger members injector that fills four lazy fields of a BannedContactsFragmentViewWrapper:
 * presenter, state model, dialog factory and string formatter. The providers arrive in that order
 * through the constructor or create. injectMembers wraps each provider in DoubleCheck.lazy and
 * passes it to its static setter. Because every field is a Lazy, none of these objects is built
 * during injection.
 */
package com.cysabex.view.banned;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BannedContactsFragmentViewWrapper_MembersInjector
    implements MembersInjector<BannedContactsFragmentViewWrapper> {
  private final Provider<BannedContactsFragmentPresenter> presenterProvider;

  private final Provider<BannedContactsFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public BannedContactsFragmentViewWrapper_MembersInjector(
      Provider<BannedContactsFragmentPresenter> presenterProvider,
      Provider<BannedContactsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<BannedContactsFragmentViewWrapper> create(
      Provider<BannedContactsFragmentPresenter> presenterProvider,
      Provider<BannedContactsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new BannedContactsFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(BannedContactsFragmentViewWrapper instance) {
    // Each setter assigns its field directly. A repeated injection therefore replaces the earlier
    // Lazy and drops whatever that Lazy had already cached.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  public static void injectPresenter(BannedContactsFragmentViewWrapper instance,
      Lazy<BannedContactsFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(BannedContactsFragmentViewWrapper instance,
      Lazy<BannedContactsFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(BannedContactsFragmentViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  /**
   * Unlike the adapter injectors, this class holds the StringFormatter lazily, so the formatter is
   * resolved on the view's first get() rather than during injection.
   */
  public static void injectStringFormatter(BannedContactsFragmentViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
