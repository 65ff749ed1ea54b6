/*
 * Injects seven dependencies into a SyncInteractor: the repository and the message, sync,
 * contacts, chat, gift and settings services. The providers are fixed at construction, and
 * injectMembers draws one value from each, in that order. Each value goes to the static setter
 * that writes the matching field. The chat service travels through chatsServiceProvider and
 * injectChatsService into a field named chatsService, so renaming that field means changing this
 * setter as well.
 */
package com.cysabex.domain.interactor;

import com.cysabex.data.repository.Repository;
import com.cysabex.data.service.ChatService;
import com.cysabex.data.service.ContactsService;
import com.cysabex.data.service.GiftService;
import com.cysabex.data.service.MessageService;
import com.cysabex.data.service.SettingsService;
import com.cysabex.data.service.SyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncInteractor_MembersInjector implements MembersInjector<SyncInteractor> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<ContactsService> contactsServiceProvider;

  private final Provider<ChatService> chatsServiceProvider;

  private final Provider<GiftService> giftServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * The seven providers have distinct types and are stored as given; none is called until
   * injectMembers.
   */
  public SyncInteractor_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<MessageService> messageServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<ContactsService> contactsServiceProvider, Provider<ChatService> chatsServiceProvider,
      Provider<GiftService> giftServiceProvider, Provider<SettingsService> settingsServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.contactsServiceProvider = contactsServiceProvider;
    this.chatsServiceProvider = chatsServiceProvider;
    this.giftServiceProvider = giftServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  /**
   * Static entry point that takes the same seven providers in the same order as the constructor.
   */
  public static MembersInjector<SyncInteractor> create(Provider<Repository> repositoryProvider,
      Provider<MessageService> messageServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<ContactsService> contactsServiceProvider, Provider<ChatService> chatsServiceProvider,
      Provider<GiftService> giftServiceProvider, Provider<SettingsService> settingsServiceProvider) {
    return new SyncInteractor_MembersInjector(repositoryProvider, messageServiceProvider, syncServiceProvider, contactsServiceProvider, chatsServiceProvider, giftServiceProvider, settingsServiceProvider);
  }

  @Override
  public void injectMembers(SyncInteractor instance) {
    // Seven get calls run per injection with no caching, so calling injectMembers again replaces
    // every field with fresh provider results. If one get throws, the fields before it are set and
    // those after it are untouched.
    injectRepository(instance, repositoryProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
    injectContactsService(instance, contactsServiceProvider.get());
    injectChatsService(instance, chatsServiceProvider.get());
    injectGiftService(instance, giftServiceProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
  }

  public static void injectRepository(SyncInteractor instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectMessageService(SyncInteractor instance, MessageService messageService) {
    instance.messageService = messageService;
  }

  public static void injectSyncService(SyncInteractor instance, SyncService syncService) {
    instance.syncService = syncService;
  }

  public static void injectContactsService(SyncInteractor instance,
      ContactsService contactsService) {
    instance.contactsService = contactsService;
  }

  /**
   * The parameter type is ChatService even though the field and method say chats; it is the same
   * ChatService type that ChatInteractor_MembersInjector injects.
   */
  public static void injectChatsService(SyncInteractor instance, ChatService chatsService) {
    instance.chatsService = chatsService;
  }

  public static void injectGiftService(SyncInteractor instance, GiftService giftService) {
    instance.giftService = giftService;
  }

  /**
   * Last field set by injectMembers; it is written directly with no null check.
   */
  public static void injectSettingsService(SyncInteractor instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}
