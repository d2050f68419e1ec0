/*
 * Builds a StringResolver through SdkModule.provideResourceStrings, passing it a Kotlin Function0
 * that returns Resources instead of Resources itself. This factory never invokes the function, so
 * the Resources lookup happens only when the module or the resolver calls it.
 */
package com.welrora.sdk.internal;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ProvideStringResolverFactory implements Factory<StringResolver> {
    private final SdkModule module;

    private final Provider<Function0<Resources>> provider;

    public ProvideStringResolverFactory(SdkModule module, Provider<Function0<Resources>> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public StringResolver get() {
        return provideStringResolver(module, provider.get());
    }

    public static ProvideStringResolverFactory create(SdkModule module, Provider<Function0<Resources>> provider) {
        return new ProvideStringResolverFactory(module, provider);
    }

    /**
     * A null result from provideResourceStrings throws NullPointerException.
     */
    public static StringResolver provideStringResolver(SdkModule instance, Function0<Resources> function) {
        return Preconditions.checkNotNullFromProvides(instance.provideResourceStrings(function));
    }
}
