/*
 * Dagger members injector that sets AppLock's package-visible pinInteractor field. injectMembers
 * takes one instance from the provider per call and assigns it through injectPinInteractor, which
 * can also be called directly with an instance already in hand.
 */
package com.cysabex.view.unlock.managers;

import com.cysabex.domain.interactor.PinInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLock_MembersInjector implements MembersInjector<AppLock>
{

    private final Provider<PinInteractor> pinInteractorProvider;

    public AppLock_MembersInjector(final Provider<PinInteractor> pin_InteractorProvider) {
        this.pinInteractorProvider = pin_InteractorProvider;
    }

    @Override
    public void injectMembers(final AppLock appLock) {
        injectPinInteractor(appLock, pinInteractorProvider.get());
    }

    public static MembersInjector<AppLock> create(final Provider<PinInteractor> pin_InteractorProvider) {
        return new AppLock_MembersInjector(pin_InteractorProvider);
     }

    public static void injectPinInteractor(final AppLock instance, final PinInteractor pinInteractor) {
        instance.pinInteractor = pinInteractor;
    }
}
