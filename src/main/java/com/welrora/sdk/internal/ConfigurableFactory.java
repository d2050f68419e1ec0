/*
 * Supplies a Configurable built by ClientConfigModule.provideConfigurable from a ClientConfig.
 * Each get() first resolves the ClientConfig provider and then calls the module through the static
 * provideConfigurable, so a ClientConfig from an uncached provider is rebuilt for every
 * Configurable.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurableFactory implements Factory<Configurable> {
  private final ClientConfigModule module;

  private final Provider<ClientConfig> clientConfigProvider;

  public ConfigurableFactory(ClientConfigModule module,
      Provider<ClientConfig> clientConfigProvider) {
    this.module = module;
    this.clientConfigProvider = clientConfigProvider;
  }

  @Override
  public Configurable get() {
    return provideConfigurable(module, clientConfigProvider.get());
  }

  public static ConfigurableFactory create(ClientConfigModule module,
      Provider<ClientConfig> clientConfigProvider) {
    return new ConfigurableFactory(module, clientConfigProvider);
  }

  public static Configurable provideConfigurable(ClientConfigModule module,
      ClientConfig clientConfig) {
    // A null Configurable from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideConfigurable(clientConfig));
  }
}
