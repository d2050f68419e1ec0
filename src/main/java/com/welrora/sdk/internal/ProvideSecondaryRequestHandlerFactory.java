/*
 * Produces a RequestHandler through SessionModule.provideSecondaryRequestHandler from a
 * RequestHandler and a Function0<String> header supplier taken from providers. It has the same
 * inputs and output type as the handler factory that calls provideRequestHandler, but uses a
 * different module method, so which handler results depends on that method.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ProvideSecondaryRequestHandlerFactory implements Factory<RequestHandler> {
    private final SessionModule module;
    private final Provider<RequestHandler> requestHandlerProvider;
    private final Provider<Function0<String>> headerValueProvider;

    public ProvideSecondaryRequestHandlerFactory(SessionModule sessionModule, Provider<RequestHandler> provider, Provider<Function0<String>> provider2) {
        this.module = sessionModule;
        this.requestHandlerProvider = provider;
        this.headerValueProvider = provider2;
    }

    @Override // javax.inject.Provider
    public RequestHandler get() {
        // Both providers are read on each call, the handler first, then the header supplier.
        return provideSecondaryRequestHandler(this.module, this.requestHandlerProvider.get(), this.headerValueProvider.get());
    }

    public static ProvideSecondaryRequestHandlerFactory create(SessionModule sessionModule, Provider<RequestHandler> provider, Provider<Function0<String>> provider2) {
        return new ProvideSecondaryRequestHandlerFactory(sessionModule, provider, provider2);
    }

    public static RequestHandler provideSecondaryRequestHandler(SessionModule sessionModule, RequestHandler requestHandler, Function0<String> headerValue) {
        // A null return from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(sessionModule.provideSecondaryRequestHandler(requestHandler, headerValue));
    }
}
