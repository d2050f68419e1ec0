/*
 * Supplies Configurable by handing the SelfieIntroTracker from its provider to
 * QesFlowModule.provideBackButtonHandler on every get(). Each call resolves the tracker again and
 * keeps nothing, so repeated get() calls return whatever the module builds each time.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideConfigurableFactory implements Factory<Configurable> {
    private final QesFlowModule module;

    private final Provider<SelfieIntroTracker> provider;

    public ProvideConfigurableFactory(QesFlowModule module, Provider<SelfieIntroTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Configurable get() {
        return provideConfigurable(module, provider.get());
    }

    public static ProvideConfigurableFactory create(QesFlowModule module, Provider<SelfieIntroTracker> provider) {
        return new ProvideConfigurableFactory(module, provider);
    }

    /**
     * Throws NullPointerException if provideBackButtonHandler returns null.
     */
    public static Configurable provideConfigurable(QesFlowModule instance, SelfieIntroTracker introTracker) {
        return Preconditions.checkNotNullFromProvides(instance.provideBackButtonHandler(introTracker));
    }
}
