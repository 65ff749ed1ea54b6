/*
 * Assigns a `Gson` to a `SocketService`'s `gson` field after construction, using a provider stored
 * for repeated use.
 */
package com.cysabex.data.service;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final Provider<Gson> gsonProvider;

  public SocketService_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SocketService> create(Provider<Gson> gsonProvider) {
    return new SocketService_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    // The provider is asked anew on every injection; its scope decides reuse of the `Gson`.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(SocketService instance, Gson gson) {
    // Direct field assignment; `gson` must be non-private and is null before injection.
    instance.gson = gson;
  }
}
