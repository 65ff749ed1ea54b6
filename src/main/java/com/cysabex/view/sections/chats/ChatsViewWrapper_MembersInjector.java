/*
 * Gives a ChatsViewWrapper deferred handles to its presenter, state model, dialog factory,
 * notification view delegate and image loader. The providers are kept at construction.
 * injectMembers wraps each one in its own Lazy and assigns them in that order. Each object is
 * built on the first get() through its field and then cached. The image loader arrives here as a
 * Lazy, while ChatsAdapter receives a concrete ImageLoader, so code that moves between the two
 * must account for the different types.
 */
package com.cysabex.view.sections.chats;

import com.cysabex.view.dialog.DialogFactory;
import com.cysabex.view.utils.ImageLoader;
import com.cysabex.view.utils.NotificationViewDelegate;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ChatsViewWrapper_MembersInjector implements MembersInjector<ChatsViewWrapper> {
  private final Provider<ChatsFragmentPresenter> presenterProvider;

  private final Provider<ChatsFragmentStateModel> stateModelProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<NotificationViewDelegate> notificationViewDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * The parameter order matches create and the later injection order. Each provider is used only
   * through the Lazy built from it.
   */
  public ChatsViewWrapper_MembersInjector(Provider<ChatsFragmentPresenter> presenterProvider,
      Provider<ChatsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NotificationViewDelegate> notificationViewDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.stateModelProvider = stateModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.notificationViewDelegateProvider = notificationViewDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ChatsViewWrapper> create(
      Provider<ChatsFragmentPresenter> presenterProvider,
      Provider<ChatsFragmentStateModel> stateModelProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<NotificationViewDelegate> notificationViewDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ChatsViewWrapper_MembersInjector(presenterProvider, stateModelProvider, dialogFactoryProvider, notificationViewDelegateProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ChatsViewWrapper instance) {
    // No get() is called here, so a provider that would fail only throws when the view wrapper
    // first resolves that field.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectStateModel(instance, DoubleCheck.lazy(stateModelProvider));
    injectDialogFactory(instance, DoubleCheck.lazy(dialogFactoryProvider));
    injectNotificationViewDelegate(instance, DoubleCheck.lazy(notificationViewDelegateProvider));
    injectImageLoader(instance, DoubleCheck.lazy(imageLoaderProvider));
  }

  public static void injectPresenter(ChatsViewWrapper instance,
      Lazy<ChatsFragmentPresenter> presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateModel(ChatsViewWrapper instance,
      Lazy<ChatsFragmentStateModel> stateModel) {
    instance.stateModel = stateModel;
  }

  public static void injectDialogFactory(ChatsViewWrapper instance,
      Lazy<DialogFactory> dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  /**
   * Stores the notification delegate handle directly, so the field must be visible from this
   * package. A null handle would make its first use fail.
   */
  public static void injectNotificationViewDelegate(ChatsViewWrapper instance,
      Lazy<NotificationViewDelegate> notificationViewDelegate) {
    instance.notificationViewDelegate = notificationViewDelegate;
  }

  /**
   * Unlike ChatsAdapter's eager setter, this one takes a Lazy. The image loader is therefore
   * resolved only when the view wrapper first calls get().
   */
  public static void injectImageLoader(ChatsViewWrapper instance, Lazy<ImageLoader> imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
