/*
 * Assigns a `Gson` to a `SettingsStorage`'s `gson` field after construction, taking the value from
 * a provider kept for reuse across injections.
 */
package com.cysabex.data.repository.storage;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsStorage_MembersInjector implements MembersInjector<SettingsStorage> {
  private final Provider<Gson> gsonProvider;

  public SettingsStorage_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SettingsStorage> create(Provider<Gson> gsonProvider) {
    return new SettingsStorage_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(SettingsStorage instance) {
    // The provider is queried on every call, so the result depends on its binding scope.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(SettingsStorage instance, Gson gson) {
    // Direct assignment that requires a non-private `gson` field. The field stays null until
    // injected.
    instance.gson = gson;
  }
}
