/*
 * Wires a ContactsInteractor by assigning its repository, contactsService, apiClient and
 * apiConstants fields from four providers. The interactor must already exist, because nothing here
 * constructs it. The four assignments happen one provider at a time inside injectMembers.
 */
package com.cysabex.domain.interactor;

import com.cysabex.data.network.ApiClient;
import com.cysabex.data.network.ApiConstants;
import com.cysabex.data.repository.Repository;
import com.cysabex.data.service.ContactsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsInteractor_MembersInjector implements MembersInjector<ContactsInteractor> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<ContactsService> contactsServiceProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiConstants> apiConstantsProvider;

  /**
   * The providers are stored unchanged and only queried later, so a provider that cannot yet
   * supply a value does not fail here but at injection.
   */
  public ContactsInteractor_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<ContactsService> contactsServiceProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApiConstants> apiConstantsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contactsServiceProvider = contactsServiceProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiConstantsProvider = apiConstantsProvider;
  }

  public static MembersInjector<ContactsInteractor> create(Provider<Repository> repositoryProvider,
      Provider<ContactsService> contactsServiceProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApiConstants> apiConstantsProvider) {
    return new ContactsInteractor_MembersInjector(repositoryProvider, contactsServiceProvider, apiClientProvider, apiConstantsProvider);
  }

  @Override
  public void injectMembers(ContactsInteractor instance) {
    // A null from any provider is assigned as is, which leaves that field null on the interactor.
    injectRepository(instance, repositoryProvider.get());
    injectContactsService(instance, contactsServiceProvider.get());
    injectApiClient(instance, apiClientProvider.get());
    injectApiConstants(instance, apiConstantsProvider.get());
  }

  public static void injectRepository(ContactsInteractor instance, Repository repository) {
    instance.repository = repository;
  }

  /**
   * Writes the field directly, which compiles only while ContactsInteractor keeps contactsService
   * non-private and this class stays in the same package.
   */
  public static void injectContactsService(ContactsInteractor instance,
      ContactsService contactsService) {
    instance.contactsService = contactsService;
  }

  public static void injectApiClient(ContactsInteractor instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectApiConstants(ContactsInteractor instance, ApiConstants apiConstants) {
    instance.apiConstants = apiConstants;
  }
}
