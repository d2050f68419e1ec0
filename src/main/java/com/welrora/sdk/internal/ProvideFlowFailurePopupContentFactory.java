/*
 * Supplies the popup content used for FlowFailure errors, as returned by
 * TinFlowModule.provideFlowFailurePopupContent; no providers are involved, only the stored module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFlowFailurePopupContentFactory implements Factory<ErrorPopupContent<KycError.FlowFailure>> {
    private final TinFlowModule module;

    public ProvideFlowFailurePopupContentFactory(TinFlowModule tinFlowModule) {
        this.module = tinFlowModule;
    }

    @Override // javax.inject.Provider
    public ErrorPopupContent<KycError.FlowFailure> get() {
        return provideFlowFailurePopupContent(this.module);
    }

    public static ProvideFlowFailurePopupContentFactory create(TinFlowModule tinFlowModule) {
        return new ProvideFlowFailurePopupContentFactory(tinFlowModule);
    }

    public static ErrorPopupContent<KycError.FlowFailure> provideFlowFailurePopupContent(TinFlowModule tinFlowModule) {
        // The module method is invoked on every get; a null return is turned into a
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(tinFlowModule.provideFlowFailurePopupContent());
    }
}
