/*
 * Supplies a Recorder for injection: each get() call asks the CoreModule afresh through the static
 * provider, which throws a NullPointerException instead of passing on a null result.
 */
package com.welrora.vision.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioRecorderFactory implements Factory<Recorder> {
    private final CoreModule module;

    public AudioRecorderFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public Recorder get() {
        return provideAudioRecorder(module);
    }

    public static Recorder provideAudioRecorder(CoreModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAudioRecorder());
    }
}
