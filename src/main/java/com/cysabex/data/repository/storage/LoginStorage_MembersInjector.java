/*
 * Fills the `gson` field of a `LoginStorage` after the object is built, taking the value from a
 * `Provider<Gson>`.
 */
package com.cysabex.data.repository.storage;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginStorage_MembersInjector implements MembersInjector<LoginStorage> {
  private final Provider<Gson> gsonProvider;

  public LoginStorage_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LoginStorage> create(Provider<Gson> gsonProvider) {
    return new LoginStorage_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(LoginStorage instance) {
    // `get()` is called on every injection; whether each call returns the same `Gson` depends on
    // how the provider is bound.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(LoginStorage instance, Gson gson) {
    // Assigns the field directly, so `gson` must stay non-private and visible to this package.
    instance.gson = gson;
  }
}
