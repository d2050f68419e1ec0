/*
 * Returns a ScannerTimerProvider obtained from ScannerModule's provideMetadataRepository; this is
 * the timer input ScannerTimeoutConsumerFactory takes, each get() asks the module again, and a
 * null return throws a NullPointerException.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MetadataRepositoryFactory implements Factory<ScannerTimerProvider> {
    private final ScannerModule module;

    public MetadataRepositoryFactory(ScannerModule module) {
        this.module = module;
    }

    public static ScannerTimerProvider provideMetadataRepository(ScannerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMetadataRepository());
    }

    @Override
    public ScannerTimerProvider get() {
        return provideMetadataRepository(module);
    }

    public static MetadataRepositoryFactory create(ScannerModule module) {
        return new MetadataRepositoryFactory(module);
    }
}
