package com.cysabex.view.dagger.module;

import com.cysabex.data.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModule_ProvideApiClientFactory implements Factory<ApiClient> {
  private final WebModule module;

  public WebModule_ProvideApiClientFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public ApiClient get() {
    return Preconditions.checkNotNull(
        module.provideApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WebModule_ProvideApiClientFactory create(WebModule module) {
    return new WebModule_ProvideApiClientFactory(module);
  }

  public static ApiClient proxyProvideApiClient(WebModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
