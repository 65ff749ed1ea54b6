/*
 * Supplies a `MessagesStorage` with its `MessageService` by field assignment after construction.
 * The value comes from a provider that `create` or the constructor stores once and reuses for
 * every instance injected.
 */
package com.cysabex.data.repository.storage;

import com.cysabex.data.service.MessageService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagesStorage_MembersInjector implements MembersInjector<MessagesStorage> {
  private final Provider<MessageService> messageServiceProvider;

  public MessagesStorage_MembersInjector(Provider<MessageService> messageServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
  }

  public static MembersInjector<MessagesStorage> create(
      Provider<MessageService> messageServiceProvider) {
    return new MessagesStorage_MembersInjector(messageServiceProvider);
  }

  @Override
  public void injectMembers(MessagesStorage instance) {
    // Each call asks the provider anew. Whether the same `MessageService` is shared between
    // storages depends on the provider's scope.
    injectMessageService(instance, messageServiceProvider.get());
  }

  public static void injectMessageService(MessagesStorage instance,
      MessageService messageService) {
    // Plain field write. `messageService` must therefore be non-private, and it is null until this
    // runs.
    instance.messageService = messageService;
  }
}
