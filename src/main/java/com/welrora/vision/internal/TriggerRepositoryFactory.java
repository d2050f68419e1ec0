/*
 * Supplies a ScannerRepository from ScannerModule's provideTriggerRepository with no other inputs;
 * create() builds the factory, get() forwards to the static provider on each call, and
 * checkNotNullFromProvides throws a NullPointerException if the module returns null.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TriggerRepositoryFactory implements Factory<com.welrora.vision.internal.domain.repo.ScannerRepository> {
    private final ScannerModule module;

    public TriggerRepositoryFactory(ScannerModule module) {
        this.module = module;
    }

    public static com.welrora.vision.internal.domain.repo.ScannerRepository provideTriggerRepository(
            ScannerModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTriggerRepository());
    }

    @Override
    public com.welrora.vision.internal.domain.repo.ScannerRepository get() {
        return provideTriggerRepository(module);
    }

    public static TriggerRepositoryFactory create(ScannerModule module) {
        return new TriggerRepositoryFactory(module);
    }
}
