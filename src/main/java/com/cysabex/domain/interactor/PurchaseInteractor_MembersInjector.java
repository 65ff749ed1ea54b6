/*
 * Assigns five collaborators to a PurchaseInteractor: the repository, API client, API constants,
 * gift service and purchase service. Providers given to the constructor or create are held unused
 * until injectMembers runs. That method calls get on each provider in declaration order and routes
 * each result to its static setter.
 */
package com.cysabex.domain.interactor;

import com.cysabex.data.network.ApiClient;
import com.cysabex.data.network.ApiConstants;
import com.cysabex.data.repository.Repository;
import com.cysabex.data.service.GiftService;
import com.cysabex.data.service.PurchaseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseInteractor_MembersInjector implements MembersInjector<PurchaseInteractor> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiConstants> apiConstantsProvider;

  private final Provider<GiftService> giftServiceProvider;

  private final Provider<PurchaseService> purchaseServiceProvider;

  public PurchaseInteractor_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiConstants> apiConstantsProvider,
      Provider<GiftService> giftServiceProvider, Provider<PurchaseService> purchaseServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiConstantsProvider = apiConstantsProvider;
    this.giftServiceProvider = giftServiceProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
  }

  /**
   * Parameter order here must match the constructor's, with the repository first and the purchase
   * service last; the types all differ, so a mismatch fails to compile rather than swapping
   * fields.
   */
  public static MembersInjector<PurchaseInteractor> create(
      Provider<Repository> repositoryProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApiConstants> apiConstantsProvider, Provider<GiftService> giftServiceProvider,
      Provider<PurchaseService> purchaseServiceProvider) {
    return new PurchaseInteractor_MembersInjector(repositoryProvider, apiClientProvider, apiConstantsProvider, giftServiceProvider, purchaseServiceProvider);
  }

  @Override
  public void injectMembers(PurchaseInteractor instance) {
    // Five separate get calls run per injection; if the gift service provider throws, for example,
    // the repository, API client and API constants are already set, while giftService and
    // purchaseService keep their prior values.
    injectRepository(instance, repositoryProvider.get());
    injectApiClient(instance, apiClientProvider.get());
    injectApiConstants(instance, apiConstantsProvider.get());
    injectGiftService(instance, giftServiceProvider.get());
    injectPurchaseService(instance, purchaseServiceProvider.get());
  }

  public static void injectRepository(PurchaseInteractor instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectApiClient(PurchaseInteractor instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectApiConstants(PurchaseInteractor instance, ApiConstants apiConstants) {
    instance.apiConstants = apiConstants;
  }

  public static void injectGiftService(PurchaseInteractor instance, GiftService giftService) {
    instance.giftService = giftService;
  }

  /**
   * Like the other setters, this writes straight into a field of the target, so that field cannot
   * be made private without breaking this class.
   */
  public static void injectPurchaseService(PurchaseInteractor instance,
      PurchaseService purchaseService) {
    instance.purchaseService = purchaseService;
  }
}
