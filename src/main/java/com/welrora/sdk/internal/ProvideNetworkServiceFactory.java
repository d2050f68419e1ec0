/*
 * get() resolves the String from stringProvider on each call and passes it to the static method.
 * The static method calls DataModule.provideNetworkService and turns a null service into
 * NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProductRequestService from DataModule, built from a single String binding.
 */
public final class ProvideNetworkServiceFactory implements Factory<ProductRequestService> {
  private final DataModule module;

  private final Provider<String> stringProvider;

  public ProvideNetworkServiceFactory(DataModule module, Provider<String> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  public ProductRequestService get() {
    // Nothing is cached here, so a changed String from the provider reaches the module on the next
    // call. Whether the service is shared rests on the module and on any wrapper around this
    // factory.
    return provideNetworkService(module, stringProvider.get());
  }

  public static ProvideNetworkServiceFactory create(DataModule module, Provider<String> stringProvider) {
    return new ProvideNetworkServiceFactory(module, stringProvider);
  }

  public static ProductRequestService provideNetworkService(DataModule instance, String string) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkService(string));
  }
}
