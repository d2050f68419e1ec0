/*
 * Lets the dependency graph obtain a Validatable2 from FlowProvidersModule2. get() pulls a Context
 * from the provider and passes it, with the stored module, to the static provideValidatable.
 * Callers that already hold a module and a Context can call that static method directly.
 */
package com.welrora.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Validatable2 is produced by provideContextBridge from a Context fetched on each get(). A null
 * return throws NullPointerException.
 */
public final class FlowProvidersModule2_ProvideValidatableFactory implements Factory<Validatable2> {
    private final FlowProvidersModule2 module;

    /**
     * Nothing is cached here, so each get() can yield a different Validatable2.
     */
    private final Provider<Context> provider;

    public FlowProvidersModule2_ProvideValidatableFactory(FlowProvidersModule2 module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Validatable2 get() {
        return provideValidatable(module, provider.get());
    }

    public static FlowProvidersModule2_ProvideValidatableFactory create(FlowProvidersModule2 module, Provider<Context> provider) {
        return new FlowProvidersModule2_ProvideValidatableFactory(module, provider);
    }

    /**
     * Static, so it needs no factory instance; it holds no state and only forwards to the module
     * before the null check.
     */
    public static Validatable2 provideValidatable(FlowProvidersModule2 instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideContextBridge(context));
    }
}
