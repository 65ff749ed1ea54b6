/*
 * Fills a MessageInteractor's repository and messageService fields from two providers. The
 * constructor or create stores them, injectMembers fetches one value from each in that order, and
 * the static setters assign the fields directly.
 */
package com.cysabex.domain.interactor;

import com.cysabex.data.repository.Repository;
import com.cysabex.data.service.MessageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageInteractor_MembersInjector implements MembersInjector<MessageInteractor> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<MessageService> messageServiceProvider;

  public MessageInteractor_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<MessageService> messageServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  public static MembersInjector<MessageInteractor> create(Provider<Repository> repositoryProvider,
      Provider<MessageService> messageServiceProvider) {
    return new MessageInteractor_MembersInjector(repositoryProvider, messageServiceProvider);
  }

  @Override
  public void injectMembers(MessageInteractor instance) {
    // The repository is written before the message service is fetched, so a failing messageService
    // provider leaves the repository set and messageService unchanged.
    injectRepository(instance, repositoryProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
  }

  public static void injectRepository(MessageInteractor instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectMessageService(MessageInteractor instance,
      MessageService messageService) {
    instance.messageService = messageService;
  }
}
