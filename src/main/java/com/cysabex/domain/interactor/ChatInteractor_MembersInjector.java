/*
 * Sets five dependencies on a ChatInteractor: the repository, the chat and message services, the
 * API client and the API constants. The providers are held from construction. Each injectMembers
 * call pulls one value from each provider and passes it to a static setter that assigns the field
 * with no null check.
 */
package com.cysabex.domain.interactor;

import com.cysabex.data.network.ApiClient;
import com.cysabex.data.network.ApiConstants;
import com.cysabex.data.repository.Repository;
import com.cysabex.data.service.ChatService;
import com.cysabex.data.service.MessageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatInteractor_MembersInjector implements MembersInjector<ChatInteractor> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiConstants> apiConstantsProvider;

  public ChatInteractor_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<ChatService> chatServiceProvider, Provider<MessageService> messageServiceProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiConstants> apiConstantsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiConstantsProvider = apiConstantsProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; every Provider has a
   * different type parameter, so swapping two arguments fails to compile rather than wiring the
   * wrong field.
   */
  public static MembersInjector<ChatInteractor> create(Provider<Repository> repositoryProvider,
      Provider<ChatService> chatServiceProvider, Provider<MessageService> messageServiceProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiConstants> apiConstantsProvider) {
    return new ChatInteractor_MembersInjector(repositoryProvider, chatServiceProvider, messageServiceProvider, apiClientProvider, apiConstantsProvider);
  }

  @Override
  public void injectMembers(ChatInteractor instance) {
    // Every call to injectMembers calls get again on each provider, so injecting the same instance
    // twice overwrites all five fields with whatever the providers return at that time.
    injectRepository(instance, repositoryProvider.get());
    injectChatService(instance, chatServiceProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
    injectApiClient(instance, apiClientProvider.get());
    injectApiConstants(instance, apiConstantsProvider.get());
  }

  /**
   * The static setters work without this class's providers, so a dependency built by hand can be
   * placed directly on the interactor.
   */
  public static void injectRepository(ChatInteractor instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectChatService(ChatInteractor instance, ChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectMessageService(ChatInteractor instance, MessageService messageService) {
    instance.messageService = messageService;
  }

  public static void injectApiClient(ChatInteractor instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectApiConstants(ChatInteractor instance, ApiConstants apiConstants) {
    instance.apiConstants = apiConstants;
  }
}
