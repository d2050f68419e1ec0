/*
 * Supplies the FlowEnvironment built by FlowModule.provideFlowEnvironment; the factory holds only
 * the module and takes no other inputs.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFlowEnvironmentFactory implements Factory<FlowEnvironment> {
    private final FlowModule module;

    public ProvideFlowEnvironmentFactory(FlowModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public FlowEnvironment get() {
        return provideFlowEnvironment(this.module);
    }

    public static ProvideFlowEnvironmentFactory create(FlowModule module) {
        return new ProvideFlowEnvironmentFactory(module);
    }

    public static FlowEnvironment provideFlowEnvironment(FlowModule instance) {
        // The module is called on every get, and a null result fails here with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideFlowEnvironment());
    }
}
