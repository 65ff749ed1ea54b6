/*
 * Supplies a UserInteractor with a repository, user service, settings service, API constants and
 * API client from five providers. Create or the constructor keeps the providers. Each
 * injectMembers call fetches one value from each provider, in that order, and passes it to a
 * static setter that assigns the field.
 */
package com.cysabex.domain.interactor;

import com.cysabex.data.network.ApiClient;
import com.cysabex.data.network.ApiConstants;
import com.cysabex.data.repository.Repository;
import com.cysabex.data.service.SettingsService;
import com.cysabex.data.service.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInteractor_MembersInjector implements MembersInjector<UserInteractor> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<ApiConstants> apiConstantsProvider;

  private final Provider<ApiClient> apiClientProvider;

  /**
   * Unlike the chat and purchase injectors, this one takes the API constants provider before the
   * API client; because the types differ, an argument-order mistake fails to compile.
   */
  public UserInteractor_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<UserService> userServiceProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<ApiConstants> apiConstantsProvider, Provider<ApiClient> apiClientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.apiConstantsProvider = apiConstantsProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<UserInteractor> create(Provider<Repository> repositoryProvider,
      Provider<UserService> userServiceProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<ApiConstants> apiConstantsProvider, Provider<ApiClient> apiClientProvider) {
    return new UserInteractor_MembersInjector(repositoryProvider, userServiceProvider, settingsServiceProvider, apiConstantsProvider, apiClientProvider);
  }

  @Override
  public void injectMembers(UserInteractor instance) {
    // Each value is fetched right before its field is set, so a throwing provider stops injection
    // with only the earlier fields written.
    injectRepository(instance, repositoryProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectApiConstants(instance, apiConstantsProvider.get());
    injectApiClient(instance, apiClientProvider.get());
  }

  public static void injectRepository(UserInteractor instance, Repository repository) {
    instance.repository = repository;
  }

  /**
   * Direct field write, so the interactor's userService must stay accessible from this package.
   */
  public static void injectUserService(UserInteractor instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectSettingsService(UserInteractor instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectApiConstants(UserInteractor instance, ApiConstants apiConstants) {
    instance.apiConstants = apiConstants;
  }

  /**
   * Final step of injectMembers; passing null through this static form leaves apiClient null.
   */
  public static void injectApiClient(UserInteractor instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }
}
