/*
 * Supplies a TinFlowService by passing an ApiClient from its provider to
 * ServiceModule.provideTinFlowService. create() stores both, and each get() resolves the client
 * again.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTinFlowServiceFactory implements Factory<TinFlowService> {
  private final ServiceModule serviceModule;

  private final Provider<ApiClient> apiClientProvider;

  public ProvideTinFlowServiceFactory(ServiceModule serviceModule, Provider<ApiClient> apiClientProvider) {
    this.serviceModule = serviceModule;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public TinFlowService get() {
    // Whether services built by separate calls share one ApiClient depends on whether the provider
    // caches its value.
    return provideTinFlowService(serviceModule, apiClientProvider.get());
  }

  public static ProvideTinFlowServiceFactory create(ServiceModule serviceModule,
      Provider<ApiClient> apiClientProvider) {
    return new ProvideTinFlowServiceFactory(serviceModule, apiClientProvider);
  }

  public static TinFlowService provideTinFlowService(ServiceModule serviceModule,
      ApiClient apiClient) {
    // A null service from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(serviceModule.provideTinFlowService(apiClient));
  }
}
