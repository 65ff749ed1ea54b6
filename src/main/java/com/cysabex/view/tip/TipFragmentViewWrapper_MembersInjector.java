/*
 * Fills a TipFragmentViewWrapper with five Lazy dependencies: its presenter, state model, dialog
 * factory, string formatter and view utilities. Each provider passed to the constructor is kept as
 * is. injectMembers wraps each one in a new DoubleCheck Lazy and hands it to a static setter that
 * assigns the matching field. The setters are public and static, so a single dependency can also
 * be set alone, for example with a ready-made Lazy.
 */
package com.cysabex.view.tip;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;
import com.cysabex.view.utils.ViewUtils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TipFragmentViewWrapper_MembersInjector implements MembersInjector<TipFragmentViewWrapper> {
  private final Provider<TipFragmentPresenter> presenterProvider;

  private final Provider<TipFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  /**
   * The parameter order here matches create and the order of the setter calls in injectMembers;
   * each provider has a different type argument, so passing one in the wrong place does not
   * compile.
   */
  public TipFragmentViewWrapper_MembersInjector(Provider<TipFragmentPresenter> presenterProvider,
      Provider<TipFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider, Provider<ViewUtils> viewUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
    this.viewUtilsProvider = viewUtilsProvider;
  }

  public static MembersInjector<TipFragmentViewWrapper> create(
      Provider<TipFragmentPresenter> presenterProvider,
      Provider<TipFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider, Provider<ViewUtils> viewUtilsProvider) {
    return new TipFragmentViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider, viewUtilsProvider);
  }

  @Override
  public void injectMembers(TipFragmentViewWrapper instance) {
    // None of these calls reaches a provider's get(), so injection only creates five small
    // wrappers. The presenter, formatter and the rest are each built on their first get() and then
    // cached for this instance.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
    injectViewUtils(instance, DoubleCheck.lazy(viewUtilsProvider));
  }

  public static void injectPresenter(TipFragmentViewWrapper instance,
      Lazy<TipFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(TipFragmentViewWrapper instance,
      Lazy<TipFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(TipFragmentViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectStringFormatter(TipFragmentViewWrapper instance,
      Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }

  /**
   * Like the other setters, this overwrites any earlier value without checks.
   */
  public static void injectViewUtils(TipFragmentViewWrapper instance,
      Lazy<ViewUtils> viewUtils) {
    instance.viewUtils = viewUtils;
  }
}
