/*
 * Injects a `Gson` into an already constructed `UserStorage` by assigning its `gson` field from
 * the stored provider.
 */
package com.cysabex.data.repository.storage;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserStorage_MembersInjector implements MembersInjector<UserStorage> {
  private final Provider<Gson> gsonProvider;

  public UserStorage_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<UserStorage> create(Provider<Gson> gsonProvider) {
    return new UserStorage_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(UserStorage instance) {
    // A fresh `get()` per injected instance; the provider decides whether the `Gson` is shared.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(UserStorage instance, Gson gson) {
    // Direct field write, so `gson` must not be private and is null before this call.
    instance.gson = gson;
  }
}
