/*
 * Fills the repository, authService and apiConstants fields of an existing AuthInteractor from
 * three Dagger providers. The constructor or create stores the providers, and injectMembers asks
 * each one for a value and hands it to the matching static setter. Each setter writes the field
 * directly, so those fields must stay visible within this package.
 */
package com.cysabex.domain.interactor;

import com.cysabex.data.network.ApiConstants;
import com.cysabex.data.repository.Repository;
import com.cysabex.data.service.AuthService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthInteractor_MembersInjector implements MembersInjector<AuthInteractor> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ApiConstants> apiConstantsProvider;

  public AuthInteractor_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<AuthService> authServiceProvider, Provider<ApiConstants> apiConstantsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.apiConstantsProvider = apiConstantsProvider;
  }

  public static MembersInjector<AuthInteractor> create(Provider<Repository> repositoryProvider,
      Provider<AuthService> authServiceProvider, Provider<ApiConstants> apiConstantsProvider) {
    return new AuthInteractor_MembersInjector(repositoryProvider, authServiceProvider, apiConstantsProvider);
  }

  @Override
  public void injectMembers(AuthInteractor instance) {
    // Fields are set in the order listed, each right after its provider's get; if a get throws,
    // the earlier fields stay set and the later ones keep their previous values.
    injectRepository(instance, repositoryProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectApiConstants(instance, apiConstantsProvider.get());
  }

  public static void injectRepository(AuthInteractor instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectAuthService(AuthInteractor instance, AuthService authService) {
    instance.authService = authService;
  }

  /**
   * The setters are public and static, so a single field can be set without going through a
   * provider.
   */
  public static void injectApiConstants(AuthInteractor instance, ApiConstants apiConstants) {
    instance.apiConstants = apiConstants;
  }
}
