/*
 * Supplies the SelfieScannerConfig that SelfieModule returns, the config
 * SelfieStepsDataSourceFactory needs for its step list provider; get() asks the module on every
 * call, and a null config throws a NullPointerException.
 */
package com.welrora.vision.internal;

import com.welrora.vision.selfie.SelfieScannerConfig;
import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieScannerConfigFactory implements Factory<SelfieScannerConfig> {
    private final SelfieModule module;

    public SelfieScannerConfigFactory(SelfieModule module) {
        this.module = module;
    }

    @Override
    public SelfieScannerConfig get() {
        return provideSelfieScannerConfig(module);
    }

    public static SelfieScannerConfig provideSelfieScannerConfig(
            com.welrora.vision.internal.di.SelfieModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSelfieScannerConfig());
    }
}
