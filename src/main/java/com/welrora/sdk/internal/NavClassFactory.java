/*
 * Chooses the Step class a flow starts on by passing the KycFlowConfig to
 * KycModule2.provideStartScreenClass; the result is a Class object, not an instance of Step.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavClassFactory implements Factory<Class<? extends Step>> {
  private final KycModule2 module;

  private final Provider<KycFlowConfig> kycFlowConfigProvider;

  public NavClassFactory(KycModule2 module, Provider<KycFlowConfig> kycFlowConfigProvider) {
    this.module = module;
    this.kycFlowConfigProvider = kycFlowConfigProvider;
  }

  @Override
  public Class<? extends Step> get() {
    // The config is read afresh on every get(), so a provider that returns a different
    // KycFlowConfig can lead to a different start class.
    return provide(module, kycFlowConfigProvider.get());
  }

  public static NavClassFactory create(KycModule2 module,
      Provider<KycFlowConfig> kycFlowConfigProvider) {
    return new NavClassFactory(module, kycFlowConfigProvider);
  }

  public static Class<? extends Step> provide(KycModule2 module, KycFlowConfig kycFlowConfig) {
    return Preconditions.checkNotNullFromProvides(
        module.provideStartScreenClass(kycFlowConfig));
  }
}
