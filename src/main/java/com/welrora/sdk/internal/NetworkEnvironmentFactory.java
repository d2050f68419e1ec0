/*
 * A Dagger factory that produces a NetworkEnvironment from QesFlowParams. The constructor and
 * create() only store the module and the provider. The params are fetched only inside get(). The
 * static provide() holds the module call and its null check, for callers that already have the
 * params.
 */
package com.welrora.sdk.internal;

import com.welrora.networking.NetworkEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Reads the NetworkEnvironment from the flow's QesFlowParams through NetworkModule on every get().
 */
public final class NetworkEnvironmentFactory implements Factory<NetworkEnvironment> {
  private final NetworkModule module;

  private final Provider<QesFlowParams> qesFlowParamsProvider;

  public NetworkEnvironmentFactory(NetworkModule module, Provider<QesFlowParams> qesFlowParamsProvider) {
    this.module = module;
    this.qesFlowParamsProvider = qesFlowParamsProvider;
  }

  @Override
  public NetworkEnvironment get() {
    // Fetches the params from the provider first, then passes them to provide, which applies the
    // null check.
    return provide(module, qesFlowParamsProvider.get());
  }

  public static NetworkEnvironmentFactory create(NetworkModule module, Provider<QesFlowParams> qesFlowParamsProvider) {
    return new NetworkEnvironmentFactory(module, qesFlowParamsProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static NetworkEnvironment provide(NetworkModule module, QesFlowParams qesFlowParams) {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkEnvironment(qesFlowParams));
  }
}
