/*
 * Returns the SelfieFrameSource produced by SelfieModule's provideSelfieStepWarningsChecker, with
 * no other inputs; each get() asks the module again, and checkNotNullFromProvides turns a null
 * result into a NullPointerException.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieStepWarningsCheckerFactory implements Factory<SelfieFrameSource> {
    private final SelfieModule module;

    public SelfieStepWarningsCheckerFactory(SelfieModule module) {
        this.module = module;
    }

    @Override
    public SelfieFrameSource get() {
        return provideSelfieStepWarningsChecker(module);
    }

    public static SelfieFrameSource provideSelfieStepWarningsChecker(
            com.welrora.vision.internal.di.SelfieModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSelfieStepWarningsChecker());
    }
}
