/*
 * Sets the StringFormatter of a TipAdapter and resolves it right away. Unlike the Lazy-based
 * injectors, injectMembers calls the provider's get() at injection time and stores the result
 * itself.
 */
package com.cysabex.view.tip.adapter;

import com.cysabex.view.utils.StringFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipAdapter_MembersInjector implements MembersInjector<TipAdapter> {
  private final Provider<StringFormatter> sfProvider;

  public TipAdapter_MembersInjector(Provider<StringFormatter> sfProvider) {
    this.sfProvider = sfProvider;
  }

  public static MembersInjector<TipAdapter> create(Provider<StringFormatter> sfProvider) {
    return new TipAdapter_MembersInjector(sfProvider);
  }

  @Override
  public void injectMembers(TipAdapter instance) {
    // Any failure while building the formatter surfaces here, during injection, not on first use.
    injectSf(instance, sfProvider.get());
  }

  public static void injectSf(TipAdapter instance, StringFormatter sf) {
    instance.sf = sf;
  }
}
