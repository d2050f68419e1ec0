/*
 * Supplies a SelfieWarningInteractor built by SelfieModule from a TimestampProvider, the same
 * TimestampProvider type ScannerTimeoutConsumerFactory uses for the document flow.
 */
package com.welrora.vision.internal;

import com.welrora.core.internal.TimestampProvider;
import com.welrora.vision.internal.di.SelfieModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelfieTimeoutConsumerFactory implements Factory<SelfieWarningInteractor> {
    private final SelfieModule module;
    private final Provider<TimestampProvider> timestampProvider;

    public SelfieTimeoutConsumerFactory(SelfieModule module, Provider<TimestampProvider> timestampProvider) {
        this.module = module;
        this.timestampProvider = timestampProvider;
    }

    @Override
    public SelfieWarningInteractor get() {
        // The timestamp provider is resolved on each get() call before the module runs, and a null
        // interactor from the module throws a NullPointerException.
        return provideTimeoutConsumer(module, timestampProvider.get());
    }

    public static SelfieWarningInteractor provideTimeoutConsumer(
            com.welrora.vision.internal.di.SelfieModule instance,
            TimestampProvider timestampProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideTimeoutConsumer$fourthline_vision_release(timestampProvider));
    }
}
