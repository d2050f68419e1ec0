/*
 * Supplies Storage from QesFlowModule.provideRenderer, which receives an Android Context that the
 * provider resolves on every get().
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStorageFactory implements Factory<Storage> {
    private final QesFlowModule module;

    private final Provider<Context> provider;

    public ProvideStorageFactory(QesFlowModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Storage get() {
        return provideStorage(module, provider.get());
    }

    public static ProvideStorageFactory create(QesFlowModule module, Provider<Context> provider) {
        return new ProvideStorageFactory(module, provider);
    }

    /**
     * A null from provideRenderer throws NullPointerException; the Context is passed through
     * exactly as the provider returned it.
     */
    public static Storage provideStorage(QesFlowModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideRenderer(context));
    }
}
