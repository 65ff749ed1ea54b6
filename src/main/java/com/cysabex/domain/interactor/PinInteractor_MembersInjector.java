/*
 * Supplies a PinInteractor with its repository and pinService by pulling one value from each
 * stored provider in injectMembers and assigning it through a static setter.
 */
package com.cysabex.domain.interactor;

import com.cysabex.data.repository.Repository;
import com.cysabex.data.service.PinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinInteractor_MembersInjector implements MembersInjector<PinInteractor> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<PinService> pinServiceProvider;

  public PinInteractor_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<PinService> pinServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.pinServiceProvider = pinServiceProvider;
  }

  /**
   * Equivalent to calling the constructor; either path gives a working injector.
   */
  public static MembersInjector<PinInteractor> create(Provider<Repository> repositoryProvider,
      Provider<PinService> pinServiceProvider) {
    return new PinInteractor_MembersInjector(repositoryProvider, pinServiceProvider);
  }

  @Override
  public void injectMembers(PinInteractor instance) {
    injectRepository(instance, repositoryProvider.get());
    injectPinService(instance, pinServiceProvider.get());
  }

  public static void injectRepository(PinInteractor instance, Repository repository) {
    instance.repository = repository;
  }

  /**
   * Plain field write with no check, so passing null clears pinService; callers of this static
   * form must pass the value they want kept.
   */
  public static void injectPinService(PinInteractor instance, PinService pinService) {
    instance.pinService = pinService;
  }
}
