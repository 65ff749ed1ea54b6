/*
 * Supplies ContactsInteractor objects by delegating to
 * PresenterModule.provideContactsInteractor$app_release and rejecting a null result. The instance
 * method get() serves each request through a stored module, create() builds that factory, and the
 * static proxy performs the same checked call for a caller that already holds a module.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.domain.interactor.ContactsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link PresenterModule#provideContactsInteractor$app_release()}.
 *
 * <p>This class supports the Dagger code generator and should not be used directly.
 */
public final class PresenterModule_ProvideContactsInteractor$app_releaseFactory implements Factory<ContactsInteractor> {
  private final PresenterModule module;

  /**
   * The module is stored without a check, so a null module only fails later, when get()
   * dereferences it.
   */
  public PresenterModule_ProvideContactsInteractor$app_releaseFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so three get() calls make three module calls; a null return throws
   * NullPointerException with the message below.
   */
  @Override
  public ContactsInteractor get() {
    return Preconditions.checkNotNull(module.provideContactsInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideContactsInteractor$app_releaseFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideContactsInteractor$app_releaseFactory(module);
  }

  /**
   * Needs no factory object, but applies the same null check as get().
   */
  public static ContactsInteractor proxyProvideContactsInteractor$app_release(
      PresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideContactsInteractor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
