/*
 * Fills in the Gson of a ContactsTypeConverter that has already been built. create and the
 * constructor only keep the provider, and nothing is fetched until injectMembers runs. Each
 * injectMembers call asks the provider for a Gson and hands it to injectGson.
 */
package com.cysabex.data.repository.database;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ContactsTypeConverter. It sets gson by direct assignment, so that field
 * must stay non-private and non-final.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsTypeConverter_MembersInjector implements MembersInjector<ContactsTypeConverter> {
  private final Provider<Gson> gsonProvider;

  public ContactsTypeConverter_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ContactsTypeConverter> create(Provider<Gson> gsonProvider) {
    return new ContactsTypeConverter_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ContactsTypeConverter instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(ContactsTypeConverter instance, Gson gson) {
    instance.gson = gson;
  }
}
