/*
 * Exposes ModelModule's ContactsService binding as a Dagger Factory. It stores the module at
 * construction and passes every request to provideContactsService under a non-null check.
 */
package com.cysabex.view.dagger.module;

import com.cysabex.data.service.ContactsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelModule_ProvideContactsServiceFactory implements Factory<ContactsService> {
  private final ModelModule module;

  public ModelModule_ProvideContactsServiceFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public ContactsService get() {
    return Preconditions.checkNotNull(
        module.provideContactsService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ModelModule_ProvideContactsServiceFactory create(ModelModule module) {
    return new ModelModule_ProvideContactsServiceFactory(module);
  }

  /**
   * Lets callers get the ContactsService straight from a module instance without a factory. It
   * throws NullPointerException with the shown message when the module returns null.
   */
  public static ContactsService proxyProvideContactsService(ModelModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContactsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
