/*
 * Supplies ClientConfig by calling ClientConfigModule.provideClientConfig on every get(), with no
 * inputs and no caching; a null result is rejected with a NullPointerException by
 * checkNotNullFromProvides.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientConfigFactory implements Factory<ClientConfig> {
  private final ClientConfigModule module;

  public ClientConfigFactory(ClientConfigModule module) {
    this.module = module;
  }

  @Override
  public ClientConfig get() {
    return provideClientConfig(module);
  }

  public static ClientConfigFactory create(ClientConfigModule module) {
    return new ClientConfigFactory(module);
  }

  public static ClientConfig provideClientConfig(ClientConfigModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideClientConfig());
  }
}
