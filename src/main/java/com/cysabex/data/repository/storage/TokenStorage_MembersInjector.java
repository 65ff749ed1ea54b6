/*
 * Sets the `gson` field of a `TokenStorage` after construction, using a `Gson` obtained from the
 * stored provider.
 */
package com.cysabex.data.repository.storage;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenStorage_MembersInjector implements MembersInjector<TokenStorage> {
  private final Provider<Gson> gsonProvider;

  public TokenStorage_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TokenStorage> create(Provider<Gson> gsonProvider) {
    return new TokenStorage_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(TokenStorage instance) {
    // The provider is consulted once per injection, not once per injector.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(TokenStorage instance, Gson gson) {
    // Writes the field directly, so `gson` must be reachable from this package and is unset until
    // this runs.
    instance.gson = gson;
  }
}
