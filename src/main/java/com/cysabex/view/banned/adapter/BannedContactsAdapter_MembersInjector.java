/*
 * Dagger members injector that sets the converterUtils field of a BannedContactsAdapter.
 */
package com.cysabex.view.banned.adapter;

import com.cysabex.view.utils.ConverterUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannedContactsAdapter_MembersInjector
    implements MembersInjector<BannedContactsAdapter> {
  private final Provider<ConverterUtils> converterUtilsProvider;

  public BannedContactsAdapter_MembersInjector(
      Provider<ConverterUtils> converterUtilsProvider) {
    this.converterUtilsProvider = converterUtilsProvider;
  }

  public static MembersInjector<BannedContactsAdapter> create(
      Provider<ConverterUtils> converterUtilsProvider) {
    return new BannedContactsAdapter_MembersInjector(converterUtilsProvider);
  }

  @Override
  public void injectMembers(BannedContactsAdapter instance) {
    // The provider is queried right away, with no Lazy wrapper, so each injectMembers call obtains
    // a ConverterUtils during injection itself.
    injectConverterUtils(instance, converterUtilsProvider.get());
  }

  public static void injectConverterUtils(BannedContactsAdapter instance,
      ConverterUtils converterUtils) {
    instance.converterUtils = converterUtils;
  }
}
