/*
 * Injects a PurchaseTokensActivityPresenterWrapper with a lazy user interactor and a lazy purchase
 * interactor. The user interactor goes through the shared setter in
 * LoggedActivityPresenterWrapper_MembersInjector. The purchase interactor uses this class's own
 * static setter.
 */
package com.cysabex.view.purchase;

import com.cysabex.domain.interactor.PurchaseInteractor;
import com.cysabex.domain.interactor.UserInteractor;
import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PurchaseTokensActivityPresenterWrapper_MembersInjector implements MembersInjector<PurchaseTokensActivityPresenterWrapper> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<PurchaseInteractor> purchaseInteractorProvider;

  public PurchaseTokensActivityPresenterWrapper_MembersInjector(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.purchaseInteractorProvider = purchaseInteractorProvider;
  }

  public static MembersInjector<PurchaseTokensActivityPresenterWrapper> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<PurchaseInteractor> purchaseInteractorProvider) {
    return new PurchaseTokensActivityPresenterWrapper_MembersInjector(userInteractorProvider, purchaseInteractorProvider);
  }

  @Override
  public void injectMembers(PurchaseTokensActivityPresenterWrapper instance) {
    // Each dependency gets its own DoubleCheck lazy. Neither interactor is created until the
    // wrapper first calls get() on it, and each is then cached for that wrapper.
    LoggedActivityPresenterWrapper_MembersInjector.injectUserInteractor(instance, DoubleCheck.lazy(userInteractorProvider));
    injectPurchaseInteractor(instance, DoubleCheck.lazy(purchaseInteractorProvider));
  }

  /**
   * Overwrites whatever Lazy the field held, so calling it twice keeps only the second value.
   */
  public static void injectPurchaseInteractor(PurchaseTokensActivityPresenterWrapper instance,
      Lazy<PurchaseInteractor> purchaseInteractor) {
    instance.purchaseInteractor = purchaseInteractor;
  }
}
