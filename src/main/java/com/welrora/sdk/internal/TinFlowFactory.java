/*
 * Supplies a FlowState by passing a KycTinFlowConfig, fetched from its provider on each get, to
 * TinFlowModule.provideTinRepository, with nothing cached between calls.
 */
package com.welrora.sdk.internal;

import com.welrora.orca.kyc.KycTinFlowConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TinFlowFactory implements Factory<FlowState> {
  private final TinFlowModule module;

  /**
   * Typed to KycTinFlowConfig from the kyc package, unlike the KycFlowConfig used by the TIN
   * details factory.
   */
  private final Provider<KycTinFlowConfig> configProvider;

  public TinFlowFactory(TinFlowModule module, Provider<KycTinFlowConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public FlowState get() {
    return provideFlowState(module, configProvider.get());
  }

  public static TinFlowFactory create(TinFlowModule module,
      Provider<KycTinFlowConfig> configProvider) {
    return new TinFlowFactory(module, configProvider);
  }

  public static FlowState provideFlowState(TinFlowModule instance, KycTinFlowConfig config) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTinRepository(config));
  }
}
