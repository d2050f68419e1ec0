/*
 * Supplies an AccountStore by passing the CcrFlowDataBundle from its provider to
 * FlowModule.provideSelfieRepository.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthTokenFactory implements Factory<AccountStore> {

    private final FlowModule container;

    private final Provider<CcrFlowDataBundle> flowStateProvider;

    public AuthTokenFactory(FlowModule container, Provider<CcrFlowDataBundle> flowStateProvider) {
        this.container = container;
        this.flowStateProvider = flowStateProvider;
    }

    @Override
    public AccountStore get() {
        // The bundle is read from its provider on every get(), so each AccountStore is built from
        // whatever bundle that binding yields at call time.
        return provideAuthToken(this.container, this.flowStateProvider.get());
    }

    public static AuthTokenFactory create(FlowModule container, Provider<CcrFlowDataBundle> flowStateProvider) {
        return new AuthTokenFactory(container, flowStateProvider);
    }

    public static AccountStore provideAuthToken(FlowModule container, CcrFlowDataBundle flowState) {
        // Null from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(container.provideSelfieRepository(flowState));
    }
}
