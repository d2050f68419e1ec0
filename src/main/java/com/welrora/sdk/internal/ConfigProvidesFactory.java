/*
 * Supplies the ErrorMapper for scanner capture failures from FlowProvidersModule, with no
 * dependencies and no caching; every get() calls the module again.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProvidesFactory implements Factory<ErrorMapper<CaptureFailure.ScannerFailure>> {
    private final FlowProvidersModule module;

    public ConfigProvidesFactory(FlowProvidersModule flowProvidersModule) {
        this.module = flowProvidersModule;
    }

    /**
     * A null result from provideScannerErrorMapper is reported as a NullPointerException rather
     * than returned.
     */
    public static ErrorMapper<CaptureFailure.ScannerFailure> provideConfig(FlowProvidersModule flowProvidersModule) {
        return Preconditions.checkNotNullFromProvides(flowProvidersModule.provideScannerErrorMapper());
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public ErrorMapper<CaptureFailure.ScannerFailure> get() {
        return provideConfig(this.module);
    }

    public static ConfigProvidesFactory create(FlowProvidersModule flowProvidersModule) {
        return new ConfigProvidesFactory(flowProvidersModule);
    }
}
