/*
 * Injects two dependencies, an `EncodeUtils` and a `Gson`, into a `GiftService` after
 * construction. Each comes from its own provider, which the injector stores and queries once per
 * injected instance.
 */
package com.cysabex.data.service;

import com.cysabex.data.utils.EncodeUtils;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftService_MembersInjector implements MembersInjector<GiftService> {
  private final Provider<EncodeUtils> encodeUtilsProvider;

  private final Provider<Gson> gsonProvider;

  public GiftService_MembersInjector(Provider<EncodeUtils> encodeUtilsProvider,
      Provider<Gson> gsonProvider) {
    this.encodeUtilsProvider = encodeUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<GiftService> create(Provider<EncodeUtils> encodeUtilsProvider,
      Provider<Gson> gsonProvider) {
    return new GiftService_MembersInjector(encodeUtilsProvider, gsonProvider);
  }

  @Override
  public void injectMembers(GiftService instance) {
    // `encodeUtils` is set first and `gson` second. Nothing in these assignments depends on that
    // order, and each provider is queried separately.
    injectEncodeUtils(instance, encodeUtilsProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectEncodeUtils(GiftService instance, EncodeUtils encodeUtils) {
    // Field write that requires a non-private `encodeUtils`. The field is null until injection.
    instance.encodeUtils = encodeUtils;
  }

  public static void injectGson(GiftService instance, Gson gson) {
    // Same rule for `gson`: it must be reachable from this package and is unset until this runs.
    instance.gson = gson;
  }
}
