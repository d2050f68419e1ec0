/*
 * Exposes the FlowOptions that FlowModule.provideFlowOptions returns; get forwards to the static
 * method, which calls the module with no arguments.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFlowOptionsFactory implements Factory<FlowOptions> {
    private final FlowModule module;

    public ProvideFlowOptionsFactory(FlowModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public FlowOptions get() {
        return provideFlowOptions(this.module);
    }

    public static ProvideFlowOptionsFactory create(FlowModule module) {
        return new ProvideFlowOptionsFactory(module);
    }

    public static FlowOptions provideFlowOptions(FlowModule instance) {
        // Rejects a null result from the module with a NullPointerException at the point of
        // injection.
        return Preconditions.checkNotNullFromProvides(instance.provideFlowOptions());
    }
}
