/*
 * Builds a TimeProvider by passing a DefaultDelayProvider to
 * DocumentScannerModule.provideTimeProvider.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerFactory implements Factory<TimeProvider> {

    private final DocumentScannerModule container;

    private final Provider<DefaultDelayProvider> sinkProvider;

    public LoggerFactory(DocumentScannerModule container, Provider<DefaultDelayProvider> sinkProvider) {
        this.container = container;
        this.sinkProvider = sinkProvider;
    }

    @Override
    public TimeProvider get() {
        // The DefaultDelayProvider is resolved each call; if its binding is
        // DefaultDelayProviderFactory, that is a new instance every time unless the component
        // scopes it.
        return provideLogger(this.container, this.sinkProvider.get());
    }

    public static LoggerFactory create(DocumentScannerModule container, Provider<DefaultDelayProvider> sinkProvider) {
        return new LoggerFactory(container, sinkProvider);
    }

    public static TimeProvider provideLogger(DocumentScannerModule container, DefaultDelayProvider sink) {
        // A null from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(container.provideTimeProvider(sink));
    }
}
