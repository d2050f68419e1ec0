/*
 * Derives the ResultCallback2 binding by handing a ResultCallback to
 * ActivityModule.provideResultCallback2 and rejecting a null result.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultCallback2Factory implements Factory<ResultCallback2> {
    private final ActivityModule module;
    private final Provider<ResultCallback> resultCallbackProvider;

    public ResultCallback2Factory(ActivityModule module, Provider<ResultCallback> provider) {
        this.module = module;
        this.resultCallbackProvider = provider;
    }

    @Override
    public ResultCallback2 get() {
        // DaggerAppComponents passes the core component's cached ResultCallback provider, so every
        // activity component derives its ResultCallback2 from the same ResultCallback. This
        // factory itself caches nothing.
        return provideResultCallback2(this.module, this.resultCallbackProvider.get());
    }

    public static ResultCallback2Factory create(ActivityModule module, Provider<ResultCallback> provider) {
        return new ResultCallback2Factory(module, provider);
    }

    public static ResultCallback2 provideResultCallback2(ActivityModule module, ResultCallback resultCallback) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideResultCallback2(resultCallback));
    }
}
