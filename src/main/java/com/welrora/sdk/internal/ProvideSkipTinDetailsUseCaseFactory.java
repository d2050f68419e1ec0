/*
 * Supplies a SkipTinDetailsUseCase by reading a KycTinFlowConfig and a KycFlowConfig from their
 * providers and passing both to TinFlowModule.provideSkipTinDetailsUseCase. The static proxy adds
 * the null check.
 */
package com.welrora.sdk.internal;

import com.welrora.orca.kyc.KycTinFlowConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSkipTinDetailsUseCaseFactory implements Factory<SkipTinDetailsUseCase> {
  private final TinFlowModule module;

  private final Provider<KycTinFlowConfig> kycTinFlowConfigProvider;

  private final Provider<KycFlowConfig> kycFlowConfigProvider;

  public ProvideSkipTinDetailsUseCaseFactory(TinFlowModule module,
      Provider<KycTinFlowConfig> kycTinFlowConfigProvider, Provider<KycFlowConfig> kycFlowConfigProvider) {
    this.module = module;
    this.kycTinFlowConfigProvider = kycTinFlowConfigProvider;
    this.kycFlowConfigProvider = kycFlowConfigProvider;
  }

  @Override
  public SkipTinDetailsUseCase get() {
    // The TIN config is read before the general flow config. Both are fetched again on every call,
    // so each use case is built from whatever the providers return at that moment.
    return proxyProvideSkipTinDetailsUseCase(module, kycTinFlowConfigProvider.get(), kycFlowConfigProvider.get());
  }

  public static ProvideSkipTinDetailsUseCaseFactory create(TinFlowModule module,
      Provider<KycTinFlowConfig> kycTinFlowConfigProvider, Provider<KycFlowConfig> kycFlowConfigProvider) {
    return new ProvideSkipTinDetailsUseCaseFactory(module, kycTinFlowConfigProvider, kycFlowConfigProvider);
  }

  public static SkipTinDetailsUseCase proxyProvideSkipTinDetailsUseCase(TinFlowModule instance,
      KycTinFlowConfig kycTinFlowConfig, KycFlowConfig kycFlowConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideSkipTinDetailsUseCase(kycTinFlowConfig, kycFlowConfig));
  }
}
