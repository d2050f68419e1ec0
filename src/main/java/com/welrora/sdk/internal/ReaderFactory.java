/*
 * Builds a TextPair by passing a QesFlowDataBundle to
 * QesFlowModule.provideStartSignatureRepository, resolving the bundle from its provider on each
 * get().
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderFactory implements Factory<TextPair> {

    private final QesFlowModule container;

    private final Provider<QesFlowDataBundle> parserProvider;

    public ReaderFactory(QesFlowModule container, Provider<QesFlowDataBundle> parserProvider) {
        this.container = container;
        this.parserProvider = parserProvider;
    }

    /**
     * Static entry point the component can also call with a bundle it already holds, bypassing the
     * provider.
     */
    public static TextPair provideStartSignatureRepository(QesFlowModule container, QesFlowDataBundle parser) {
        // A null result throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(container.provideStartSignatureRepository(parser));
    }

    @Override
    public TextPair get() {
        return provideStartSignatureRepository(this.container, this.parserProvider.get());
    }

    public static ReaderFactory create(QesFlowModule container, Provider<QesFlowDataBundle> parserProvider) {
        return new ReaderFactory(container, parserProvider);
    }
}
