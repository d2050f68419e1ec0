/*
 * Supplies a TinDetailsCallback by giving the KycFlowConfig from its provider to
 * TinFlowModule.provideResultRepository; the config is fetched and the module called again on
 * every get.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TinDetailsCallbackFactory implements Factory<TinDetailsCallback> {
  private final TinFlowModule module;

  /**
   * Only queried when get runs, not at construction.
   */
  private final Provider<KycFlowConfig> configProvider;

  public TinDetailsCallbackFactory(TinFlowModule module, Provider<KycFlowConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public TinDetailsCallback get() {
    return provideTinDetailsCallback(module, configProvider.get());
  }

  public static TinDetailsCallbackFactory create(TinFlowModule module,
      Provider<KycFlowConfig> configProvider) {
    return new TinDetailsCallbackFactory(module, configProvider);
  }

  public static TinDetailsCallback provideTinDetailsCallback(TinFlowModule instance, KycFlowConfig config) {
    // A null from the module causes NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideResultRepository(config));
  }
}
