package com.cysabex.view.dagger.module;

import com.cysabex.data.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final WebModule module;

  public WebModule_ProvideApiServiceFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WebModule_ProvideApiServiceFactory create(WebModule module) {
    return new WebModule_ProvideApiServiceFactory(module);
  }

  public static ApiService proxyProvideApiService(WebModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
