/*
 * Supplies a CcrMainRepository to the dependency graph by calling the held CcrModule's
 * provideController() each time get() runs, and rejects a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCcrMainRepositoryFactory implements Factory<CcrMainRepository> {
    private final CcrModule module;

    public ProvideCcrMainRepositoryFactory(CcrModule ccrModule) {
        this.module = ccrModule;
    }

    /**
     * This static entry needs no factory instance; checkNotNullFromProvides throws
     * NullPointerException if the module returns null.
     */
    public static CcrMainRepository provideCcrMainRepository(CcrModule ccrModule) {
        return Preconditions.checkNotNullFromProvides(ccrModule.provideController());
    }

    @Override // javax.inject.Provider
    public CcrMainRepository get() {
        return provideCcrMainRepository(this.module);
    }

    public static ProvideCcrMainRepositoryFactory create(CcrModule ccrModule) {
        return new ProvideCcrMainRepositoryFactory(ccrModule);
    }
}
