/*
 * Fills in the `gson` field of a `UserIdStorage` after the object exists, reading the `Gson` from
 * a provider kept across injections.
 */
package com.cysabex.data.repository.storage;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserIdStorage_MembersInjector implements MembersInjector<UserIdStorage> {
  private final Provider<Gson> gsonProvider;

  public UserIdStorage_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<UserIdStorage> create(Provider<Gson> gsonProvider) {
    return new UserIdStorage_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(UserIdStorage instance) {
    // Calls `get()` each time; sharing of the `Gson` instance depends on the provider's scope.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(UserIdStorage instance, Gson gson) {
    // Plain assignment that needs a non-private `gson` field, which stays null until injection.
    instance.gson = gson;
  }
}
