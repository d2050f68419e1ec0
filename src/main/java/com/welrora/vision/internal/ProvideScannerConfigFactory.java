/*
 * Supplies a ScannerDisplayConfig by calling CoreModule.provideScannerConfig() on every get();
 * create() returns a new factory around the given module.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideScannerConfigFactory implements Factory<ScannerDisplayConfig> {
    private final CoreModule module;

    public ProvideScannerConfigFactory(CoreModule coreModule) {
        this.module = coreModule;
    }

    /**
     * Static entry for callers that hold a module; it throws NullPointerException through
     * checkNotNullFromProvides if the module returns null.
     */
    public static ScannerDisplayConfig provideScannerConfig(CoreModule coreModule) {
        return Preconditions.checkNotNullFromProvides(coreModule.provideScannerConfig());
    }

    @Override // javax.inject.Provider
    public ScannerDisplayConfig get() {
        return provideScannerConfig(this.module);
    }

    public static ProvideScannerConfigFactory create(CoreModule coreModule) {
        return new ProvideScannerConfigFactory(coreModule);
    }
}
