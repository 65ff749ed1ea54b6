/*
 * Sets the single repository field of an FcmInteractor: injectMembers asks the stored provider for
 * a Repository on every call, and injectRepository assigns it directly, replacing any earlier
 * value.
 */
package com.cysabex.domain.interactor;

import com.cysabex.data.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmInteractor_MembersInjector implements MembersInjector<FcmInteractor> {
  private final Provider<Repository> repositoryProvider;

  /**
   * Holds the provider without calling it; get runs only during injection.
   */
  public FcmInteractor_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FcmInteractor> create(Provider<Repository> repositoryProvider) {
    return new FcmInteractor_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FcmInteractor instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(FcmInteractor instance, Repository repository) {
    instance.repository = repository;
  }
}
