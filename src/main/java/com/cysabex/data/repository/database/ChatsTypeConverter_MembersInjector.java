/*
 * Gives a ChatsTypeConverter its Gson after the object exists, rather than through a constructor.
 * The provider is kept from construction; each injectMembers call takes one Gson from it and
 * passes it to injectGson, which other generated code can also call with a Gson it already holds.
 */
package com.cysabex.data.repository.database;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ChatsTypeConverter. It sets gson by direct assignment, so that field
 * must stay non-private and non-final.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatsTypeConverter_MembersInjector implements MembersInjector<ChatsTypeConverter> {
  private final Provider<Gson> gsonProvider;

  public ChatsTypeConverter_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ChatsTypeConverter> create(Provider<Gson> gsonProvider) {
    return new ChatsTypeConverter_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ChatsTypeConverter instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(ChatsTypeConverter instance, Gson gson) {
    instance.gson = gson;
  }
}
