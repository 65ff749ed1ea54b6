/*
 * Dagger members injector that sets the sf field of a TokensAdapter to a StringFormatter.
 * injectMembers calls the provider's get() at once on every call, so the formatter is resolved
 * during injection rather than held as a Lazy.
 */
package com.cysabex.view.balance.adapter;

import com.cysabex.view.utils.StringFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TokensAdapter_MembersInjector implements MembersInjector<TokensAdapter> {
  private final Provider<StringFormatter> sfProvider;

  public TokensAdapter_MembersInjector(Provider<StringFormatter> sfProvider) {
    this.sfProvider = sfProvider;
  }

  public static MembersInjector<TokensAdapter> create(Provider<StringFormatter> sfProvider) {
    return new TokensAdapter_MembersInjector(sfProvider);
  }

  @Override
  public void injectMembers(TokensAdapter instance) {
    injectSf(instance, sfProvider.get());
  }

  public static void injectSf(TokensAdapter instance, StringFormatter sf) {
    instance.sf = sf;
  }
}
