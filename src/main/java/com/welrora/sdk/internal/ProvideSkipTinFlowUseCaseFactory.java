/*
 * Produces a FirstStep by passing a KycTinFlowConfig and a KycFlowConfig to
 * TinFlowModule.provideSkipTinFlowUseCase. The factory's type is FirstStep, whatever concrete
 * object that module method returns.
 */
package com.welrora.sdk.internal;

import com.welrora.orca.kyc.KycTinFlowConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSkipTinFlowUseCaseFactory implements Factory<FirstStep> {
  private final TinFlowModule module;

  private final Provider<KycTinFlowConfig> kycTinFlowConfigProvider;

  private final Provider<KycFlowConfig> kycFlowConfigProvider;

  public ProvideSkipTinFlowUseCaseFactory(TinFlowModule module,
      Provider<KycTinFlowConfig> kycTinFlowConfigProvider, Provider<KycFlowConfig> kycFlowConfigProvider) {
    this.module = module;
    this.kycTinFlowConfigProvider = kycTinFlowConfigProvider;
    this.kycFlowConfigProvider = kycFlowConfigProvider;
  }

  @Override
  public FirstStep get() {
    return proxyProvideSkipTinFlowUseCase(module, kycTinFlowConfigProvider.get(), kycFlowConfigProvider.get());
  }

  public static ProvideSkipTinFlowUseCaseFactory create(TinFlowModule module,
      Provider<KycTinFlowConfig> kycTinFlowConfigProvider, Provider<KycFlowConfig> kycFlowConfigProvider) {
    return new ProvideSkipTinFlowUseCaseFactory(module, kycTinFlowConfigProvider, kycFlowConfigProvider);
  }

  public static FirstStep proxyProvideSkipTinFlowUseCase(TinFlowModule instance,
      KycTinFlowConfig kycTinFlowConfig, KycFlowConfig kycFlowConfig) {
    // Takes the same two configs, in the same order, as the other TinFlowModule factories. A null
    // FirstStep fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSkipTinFlowUseCase(kycTinFlowConfig, kycFlowConfig));
  }
}
