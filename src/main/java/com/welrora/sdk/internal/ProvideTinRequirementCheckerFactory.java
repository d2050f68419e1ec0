/*
 * Supplies a TinRequirementChecker built by TinFlowModule.provideSkipDocumentScannerUseCase from a
 * KycTinFlowConfig and a KycFlowConfig. Both configs are read from their providers on each get().
 */
package com.welrora.sdk.internal;

import com.welrora.orca.kyc.KycTinFlowConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTinRequirementCheckerFactory implements Factory<TinRequirementChecker> {
  private final TinFlowModule module;

  private final Provider<KycTinFlowConfig> kycTinFlowConfigProvider;

  private final Provider<KycFlowConfig> kycFlowConfigProvider;

  public ProvideTinRequirementCheckerFactory(TinFlowModule module,
      Provider<KycTinFlowConfig> kycTinFlowConfigProvider, Provider<KycFlowConfig> kycFlowConfigProvider) {
    this.module = module;
    this.kycTinFlowConfigProvider = kycTinFlowConfigProvider;
    this.kycFlowConfigProvider = kycFlowConfigProvider;
  }

  @Override
  public TinRequirementChecker get() {
    return proxyProvideTinRequirementChecker(module, kycTinFlowConfigProvider.get(), kycFlowConfigProvider.get());
  }

  public static ProvideTinRequirementCheckerFactory create(TinFlowModule module,
      Provider<KycTinFlowConfig> kycTinFlowConfigProvider, Provider<KycFlowConfig> kycFlowConfigProvider) {
    return new ProvideTinRequirementCheckerFactory(module, kycTinFlowConfigProvider, kycFlowConfigProvider);
  }

  public static TinRequirementChecker proxyProvideTinRequirementChecker(TinFlowModule instance,
      KycTinFlowConfig kycTinFlowConfig, KycFlowConfig kycFlowConfig) {
    // The checker is whatever provideSkipDocumentScannerUseCase returns, so edits to that module
    // method change this binding. The arguments follow the same TIN-config-then-flow-config order
    // as the other TIN factories.
    return Preconditions.checkNotNullFromProvides(instance.provideSkipDocumentScannerUseCase(kycTinFlowConfig, kycFlowConfig));
  }
}
