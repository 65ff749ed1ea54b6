/*
 * Gives a `ChatService` its `Gson` after construction by assigning the field from a provider held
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
public final class ChatService_MembersInjector implements MembersInjector<ChatService> {
  private final Provider<Gson> gsonProvider;

  public ChatService_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ChatService> create(Provider<Gson> gsonProvider) {
    return new ChatService_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ChatService instance) {
    // The provider is asked for a value on every injection; its scope decides reuse.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(ChatService instance, Gson gson) {
    // Requires a non-private `gson` field. Code that runs before injection sees it as null.
    instance.gson = gson;
  }
}
