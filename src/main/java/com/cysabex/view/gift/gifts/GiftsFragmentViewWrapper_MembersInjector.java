/*
 * Injects the Gifts fragment view wrapper's presenter, state model, dialog factory and string
 * formatter as Lazy handles. The injector is immutable after construction and keeps only the four
 * providers. injectMembers builds one DoubleCheck lazy per provider and hands it to the matching
 * static setter, which assigns the wrapper field. Nothing is constructed during injection, so the
 * view must call get() before using any of them.
 */
package com.cysabex.view.gift.gifts;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.StringFormatter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GiftsFragmentViewWrapper_MembersInjector
    implements MembersInjector<GiftsFragmentViewWrapper> {
  private final Provider<GiftsFragmentPresenter> presenterProvider;

  private final Provider<GiftsFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<StringFormatter> stringFormatterProvider;

  public GiftsFragmentViewWrapper_MembersInjector(
      Provider<GiftsFragmentPresenter> presenterProvider,
      Provider<GiftsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.stringFormatterProvider = stringFormatterProvider;
  }

  public static MembersInjector<GiftsFragmentViewWrapper> create(
      Provider<GiftsFragmentPresenter> presenterProvider,
      Provider<GiftsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<StringFormatter> stringFormatterProvider) {
    return new GiftsFragmentViewWrapper_MembersInjector(
        presenterProvider, stateModelProvider, dialogFactoryProvider, stringFormatterProvider);
  }

  @Override
  public void injectMembers(GiftsFragmentViewWrapper instance) {
    // The wrapper is filled field by field with no return value. Because each call makes a fresh
    // Lazy, injecting the same wrapper twice replaces its handles along with any values they had
    // already cached.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectStringFormatter(instance, DoubleCheck.lazy(stringFormatterProvider));
  }

  public static void injectPresenter(
      GiftsFragmentViewWrapper instance, Lazy<GiftsFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(
      GiftsFragmentViewWrapper instance, Lazy<GiftsFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  /**
   * Each static setter assigns one field and can be called without an injector instance, so one
   * handle can be replaced while the others keep their cached values.
   */
  public static void injectDialogFactory(
      GiftsFragmentViewWrapper instance, Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectStringFormatter(
      GiftsFragmentViewWrapper instance, Lazy<StringFormatter> stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }
}
