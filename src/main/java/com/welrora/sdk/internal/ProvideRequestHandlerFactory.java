/*
 * Produces a RequestHandler by passing another RequestHandler and a Function0<String> header
 * supplier, both from providers, to SessionModule.provideRequestHandler. Input and output share
 * the RequestHandler type; the module method decides how the incoming handler and the supplier
 * become the returned handler.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class ProvideRequestHandlerFactory implements Factory<RequestHandler> {
    private final SessionModule module;
    private final Provider<RequestHandler> requestHandlerProvider;
    private final Provider<Function0<String>> headerValueProvider;

    public ProvideRequestHandlerFactory(SessionModule sessionModule, Provider<RequestHandler> provider, Provider<Function0<String>> provider2) {
        this.module = sessionModule;
        this.requestHandlerProvider = provider;
        this.headerValueProvider = provider2;
    }

    @Override // javax.inject.Provider
    public RequestHandler get() {
        // The handler provider is read before the header supplier provider on each call.
        return provideRequestHandler(this.module, this.requestHandlerProvider.get(), this.headerValueProvider.get());
    }

    public static ProvideRequestHandlerFactory create(SessionModule sessionModule, Provider<RequestHandler> provider, Provider<Function0<String>> provider2) {
        return new ProvideRequestHandlerFactory(sessionModule, provider, provider2);
    }

    public static RequestHandler provideRequestHandler(SessionModule sessionModule, RequestHandler requestHandler, Function0<String> headerValue) {
        // A null result from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(sessionModule.provideRequestHandler(requestHandler, headerValue));
    }
}
