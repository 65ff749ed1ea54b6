/*
 * Gives a `MessageService` its `TimeUtils` by assigning the field after construction, drawing the
 * value from a provider kept for all injections by this injector.
 */
package com.cysabex.data.service;

import com.cysabex.data.utils.TimeUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageService_MembersInjector implements MembersInjector<MessageService> {
  private final Provider<TimeUtils> timeUtilsProvider;

  public MessageService_MembersInjector(Provider<TimeUtils> timeUtilsProvider) {
    this.timeUtilsProvider = timeUtilsProvider;
  }

  public static MembersInjector<MessageService> create(Provider<TimeUtils> timeUtilsProvider) {
    return new MessageService_MembersInjector(timeUtilsProvider);
  }

  @Override
  public void injectMembers(MessageService instance) {
    // Calls `get()` on each injection; whether instances share one `TimeUtils` depends on the
    // provider's scope.
    injectTimeUtils(instance, timeUtilsProvider.get());
  }

  public static void injectTimeUtils(MessageService instance, TimeUtils timeUtils) {
    // Requires a non-private `timeUtils` field, which is null until this assignment.
    instance.timeUtils = timeUtils;
  }
}
