/*
 * Supplies an AccountTypeConverter with its Gson. injectMembers takes one Gson from the provider
 * given to the constructor or to create, then hands it to the static injectGson, which does the
 * assignment.
 */
package com.cysabex.data.repository.database;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for AccountTypeConverter. It sets gson by direct assignment, so that field
 * must stay non-private and non-final.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountTypeConverter_MembersInjector implements MembersInjector<AccountTypeConverter> {
  private final Provider<Gson> gsonProvider;

  public AccountTypeConverter_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AccountTypeConverter> create(Provider<Gson> gsonProvider) {
    return new AccountTypeConverter_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(AccountTypeConverter instance) {
    // The provider is asked again on every call, so whether converters share one Gson depends on
    // how that provider is scoped.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(AccountTypeConverter instance, Gson gson) {
    instance.gson = gson;
  }
}
