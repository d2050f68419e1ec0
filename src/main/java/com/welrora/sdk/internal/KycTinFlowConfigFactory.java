/*
 * Derives the KycTinFlowConfig type from the kyc package out of the internal KycFlowConfig by
 * delegating to TinFlowModule.provideTinFlowConfig.
 */
package com.welrora.sdk.internal;

import com.welrora.orca.kyc.KycTinFlowConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KycTinFlowConfigFactory implements Factory<KycTinFlowConfig> {

    private final TinFlowModule module;

    private final Provider<KycFlowConfig> configProvider;

    public KycTinFlowConfigFactory(TinFlowModule module, Provider<KycFlowConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public KycTinFlowConfig get() {
        // The source KycFlowConfig is resolved per call, so the derived config follows whatever
        // that binding returns each time.
        return provideKycTinFlowConfig(this.module, this.configProvider.get());
    }

    public static KycTinFlowConfigFactory create(TinFlowModule module, Provider<KycFlowConfig> configProvider) {
        return new KycTinFlowConfigFactory(module, configProvider);
    }

    public static KycTinFlowConfig provideKycTinFlowConfig(TinFlowModule module, KycFlowConfig config) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideTinFlowConfig(config));
    }
}
