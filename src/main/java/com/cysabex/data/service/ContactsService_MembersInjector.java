/*
 * Supplies a constructed `ContactsService` with its `TimeUtils` by assigning the field. The value
 * comes from a provider that the injector keeps and queries once per injected object.
 */
package com.cysabex.data.service;

import com.cysabex.data.utils.TimeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsService_MembersInjector implements MembersInjector<ContactsService> {
  private final Provider<TimeUtils> timeUtilsProvider;

  public ContactsService_MembersInjector(Provider<TimeUtils> timeUtilsProvider) {
    this.timeUtilsProvider = timeUtilsProvider;
  }

  public static MembersInjector<ContactsService> create(Provider<TimeUtils> timeUtilsProvider) {
    return new ContactsService_MembersInjector(timeUtilsProvider);
  }

  @Override
  public void injectMembers(ContactsService instance) {
    // Each injection calls `get()` again, so sharing a single `TimeUtils` depends on the
    // provider's binding.
    injectTimeUtils(instance, timeUtilsProvider.get());
  }

  public static void injectTimeUtils(ContactsService instance, TimeUtils timeUtils) {
    // Direct assignment; `timeUtils` must be non-private and is null until this runs.
    instance.timeUtils = timeUtils;
  }
}
