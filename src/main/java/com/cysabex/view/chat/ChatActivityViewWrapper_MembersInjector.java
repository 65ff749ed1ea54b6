/*
 * Dagger members injector that hands a ChatActivityViewWrapper lazy handles to its presenter,
 * state model, dialog factory, string formatter and view utilities. The five providers are kept
 * from construction. injectMembers wraps each provider in DoubleCheck.lazy and assigns it through
 * its own static setter. Each object is created only when the view first calls get() on its
 * handle, and later calls return that same object.
 */
package com.cysabex.view.chat;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;
import com.cysabex.view.utils.ViewUtils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ChatActivityViewWrapper_MembersInjector
    implements MembersInjector<ChatActivityViewWrapper> {
  private final Provider<ChatActivityPresenter> presenterProvider;

  private final Provider<ChatActivityStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  public ChatActivityViewWrapper_MembersInjector(
      Provider<ChatActivityPresenter> presenterProvider,
      Provider<ChatActivityStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<ViewUtils> viewUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<ChatActivityViewWrapper> create(
      Provider<ChatActivityPresenter> presenterProvider,
      Provider<ChatActivityStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider,
      Provider<ViewUtils> viewUtilsProvider) {
    return new ChatActivityViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(ChatActivityViewWrapper instance) {
    // The five assignments are independent of one another, so their order has no effect. Calling
    // injectMembers again on the same view replaces every Lazy and discards the objects those
    // handles had cached.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
    injectViewUtils(instance, DoubleCheck.lazy(viewUtilsProvider));
  }

  public static void injectPresenter(ChatActivityViewWrapper instance,
      Lazy<ChatActivityPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(ChatActivityViewWrapper instance,
      Lazy<ChatActivityStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(ChatActivityViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectStringFormatter(ChatActivityViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }

  /**
   * This follows the same pattern as the other setters: a direct field write with no null check,
   * so passing null leaves the field null.
   */
  public static void injectViewUtils(ChatActivityViewWrapper instance, Lazy<ViewUtils> viewUtils) {
    instance.viewUtils = viewUtils;
  }
}
