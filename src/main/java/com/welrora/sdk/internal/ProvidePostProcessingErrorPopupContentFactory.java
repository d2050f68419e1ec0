/*
 * Supplies the ErrorPopupContent for KycError.PostProcessingFailure from
 * TinFlowModule.providePostProcessingErrorPopupContent; the factory holds only the module and
 * needs no providers.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePostProcessingErrorPopupContentFactory
        implements Factory<ErrorPopupContent<KycError.PostProcessingFailure>> {
    /**
     * Stored once by the constructor and reused for every get.
     */
    private final TinFlowModule module;

    public ProvidePostProcessingErrorPopupContentFactory(TinFlowModule tinFlowModule) {
        this.module = tinFlowModule;
    }

    @Override // javax.inject.Provider
    public ErrorPopupContent<KycError.PostProcessingFailure> get() {
        return providePostProcessingErrorPopupContent(this.module);
    }

    public static ProvidePostProcessingErrorPopupContentFactory create(TinFlowModule tinFlowModule) {
        return new ProvidePostProcessingErrorPopupContentFactory(tinFlowModule);
    }

    public static ErrorPopupContent<KycError.PostProcessingFailure> providePostProcessingErrorPopupContent(TinFlowModule tinFlowModule) {
        // The module is called on every get, and a null result causes a NullPointerException
        // instead of being injected.
        return Preconditions.checkNotNullFromProvides(tinFlowModule.providePostProcessingErrorPopupContent());
    }
}
