/*
 * Returns the SelfieIntroScreen that FlowModule.provideIntroStateProvider builds, with no
 * dependency besides the module.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSelfieIntroScreenFactory implements Factory<SelfieIntroScreen> {
    private final FlowModule module;

    public ProvideSelfieIntroScreenFactory(FlowModule module) {
        this.module = module;
    }

    @Override
    public SelfieIntroScreen get() {
        return provideSelfieIntroScreen(module);
    }

    public static ProvideSelfieIntroScreenFactory create(FlowModule module) {
        return new ProvideSelfieIntroScreenFactory(module);
    }

    /**
     * No result is kept, and a null from the module is turned into a NullPointerException.
     */
    public static SelfieIntroScreen provideSelfieIntroScreen(FlowModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideIntroStateProvider());
    }
}
