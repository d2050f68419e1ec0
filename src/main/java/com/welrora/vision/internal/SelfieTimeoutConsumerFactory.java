package com.welrora.vision.internal;

import com.welrora.core.internal.TimestampProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieTimeoutConsumerFactory implements Factory<SelfieWarningInteractor> {
    /**
     * This is bound as SelfieWarningInteractor, with timing taken from the injected
     * TimestampProvider. A null module result throws NullPointerException.
     */
    public static SelfieWarningInteractor provideTimeoutConsumer(
            com.welrora.vision.internal.di.SelfieModule instance,
            TimestampProvider timestampProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideTimeoutConsumer$fourthline_vision_release(timestampProvider));
    }
}
