/*
 * Builds a Function0<String> through SessionModule.provideHeaderValueSupplier from a
 * HeaderValueSource taken from a provider. This factory never computes the string itself; it only
 * returns the function the module builds, and the string comes from invoking that function later.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ProvideHeaderValueSupplierFactory implements Factory<Function0<String>> {
    private final SessionModule module;
    private final Provider<HeaderValueSource> sourceProvider;

    public ProvideHeaderValueSupplierFactory(SessionModule sessionModule, Provider<HeaderValueSource> provider) {
        this.module = sessionModule;
        this.sourceProvider = provider;
    }

    @Override // javax.inject.Provider
    public Function0<String> get() {
        // A source is read from the provider on each call and passed to the module, which must
        // return a non-null function or the call fails with a NullPointerException.
        return provideHeaderValueSupplier(this.module, this.sourceProvider.get());
    }

    public static ProvideHeaderValueSupplierFactory create(SessionModule sessionModule, Provider<HeaderValueSource> provider) {
        return new ProvideHeaderValueSupplierFactory(sessionModule, provider);
    }

    public static Function0<String> provideHeaderValueSupplier(SessionModule sessionModule, HeaderValueSource source) {
        return Preconditions.checkNotNullFromProvides(sessionModule.provideHeaderValueSupplier(source));
    }
}
