/*
 * Supplies a Policy by calling ServicesModule.provideAnalytics() on each get(); no other
 * dependency is involved.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePolicyFactory implements Factory<Policy> {
    private final ServicesModule module;

    public ProvidePolicyFactory(ServicesModule servicesModule) {
        this.module = servicesModule;
    }

    /**
     * This static entry needs no factory instance; checkNotNullFromProvides throws
     * NullPointerException if provideAnalytics returns null.
     */
    public static Policy providePolicy(ServicesModule servicesModule) {
        return Preconditions.checkNotNullFromProvides(servicesModule.provideAnalytics());
    }

    @Override // javax.inject.Provider
    public Policy get() {
        return providePolicy(this.module);
    }

    public static ProvidePolicyFactory create(ServicesModule servicesModule) {
        return new ProvidePolicyFactory(servicesModule);
    }
}
