/*
 * Supplies a BalanceFragmentPresenterWrapper with a UserInteractor and a PurchaseInteractor as
 * Lazy handles. The injector holds one provider for each. injectMembers wraps each provider in
 * DoubleCheck.lazy, so an interactor is obtained only on the first get() and is reused by later
 * calls. The static inject methods set one field from an existing Lazy.
 */
package com.cysabex.view.balance;

import com.cysabex.domain.interactor.PurchaseInteractor;
import com.cysabex.domain.interactor.UserInteractor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BalanceFragmentPresenterWrapper_MembersInjector implements MembersInjector<BalanceFragmentPresenterWrapper> {
  /**
   * Used only by injectMembers. The static setters ignore both providers.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PurchaseInteractor> purchaseInteractorProvider;

  public BalanceFragmentPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.purchaseInteractorProvider = purchaseInteractorProvider;
  }

  public static MembersInjector<BalanceFragmentPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider) {
    return new BalanceFragmentPresenterWrapper_MembersInjector(userInteractorProvider, purchaseInteractorProvider);
  }

  @Override
  public void injectMembers(BalanceFragmentPresenterWrapper instance) {
    // A new pair of Lazy handles is made per injected instance, so caching is per wrapper unless
    // the provider returns a shared object.
    instance.userInteractor = DoubleCheck.lazy(userInteractorProvider);
    instance.purchaseInteractor = DoubleCheck.lazy(purchaseInteractorProvider);
  }

  public static void injectUserInteractor(BalanceFragmentPresenterWrapper instance,
      Lazy<UserInteractor> userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectPurchaseInteractor(BalanceFragmentPresenterWrapper instance,
      Lazy<PurchaseInteractor> purchaseInteractor) {
    // Replaces the field with the given Lazy as is, without DoubleCheck caching.
    instance.purchaseInteractor = purchaseInteractor;
  }
}
