/*
 * Injects four members into a NotificationsFragmentViewWrapper: presenter, state model, dialog
 * factory and string formatter. Each one gets its own Lazy over its own provider. The create
 * factory and the constructor only store the providers. injectMembers wraps them and calls the
 * four static setters, which write the fields directly. No dependency is resolved until the view
 * calls get() on one of the handles.
 */
package com.cysabex.view.notifications;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NotificationsFragmentViewWrapper_MembersInjector implements MembersInjector<NotificationsFragmentViewWrapper> {
  private final Provider<NotificationsFragmentPresenter> presenterProvider;

  private final Provider<NotificationsFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  /**
   * The providers are stored in the order create receives them; each parameter has a distinct type
   * argument, so passing them in the wrong order would not compile.
   */
  public NotificationsFragmentViewWrapper_MembersInjector(
      Provider<NotificationsFragmentPresenter> presenterProvider,
      Provider<NotificationsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<NotificationsFragmentViewWrapper> create(
      Provider<NotificationsFragmentPresenter> presenterProvider,
      Provider<NotificationsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new NotificationsFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragmentViewWrapper instance) {
    // Order has no effect here, because no handle is resolved during injection and each
    // DoubleCheck wraps only its own provider; a repeat call swaps in four fresh handles.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  public static void injectPresenter(NotificationsFragmentViewWrapper instance,
      Lazy<NotificationsFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(NotificationsFragmentViewWrapper instance,
      Lazy<NotificationsFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  /**
   * Like the other setters, it overwrites any earlier value of the field with the given handle.
   */
  public static void injectDialogFactory(NotificationsFragmentViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  /**
   * Static, so it can be called without an injector object; it writes the field directly, so that
   * field cannot be private.
   */
  public static void injectStringFormatter(NotificationsFragmentViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
