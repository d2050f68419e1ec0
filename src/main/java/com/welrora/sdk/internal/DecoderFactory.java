/*
 * Produces a Configurable by passing the ClientConfig from its provider to
 * FlowModule.provideBackButtonHandler.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DecoderFactory implements Factory<Configurable> {

    private final FlowModule module;

    private final Provider<ClientConfig> clientProvider;

    public DecoderFactory(FlowModule module, Provider<ClientConfig> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Configurable get() {
        // The ClientConfig is resolved on each call, so every Configurable is built from the
        // instance that binding returns at that moment.
        return provideDecoder(this.module, this.clientProvider.get());
    }

    public static DecoderFactory create(FlowModule module, Provider<ClientConfig> clientProvider) {
        return new DecoderFactory(module, clientProvider);
    }

    public static Configurable provideDecoder(FlowModule module, ClientConfig client) {
        // A null result throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideBackButtonHandler(client));
    }
}
