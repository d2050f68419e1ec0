/*
 * Hands out the SelfieMainRepository built by SelfieModule.provideSelfieComponent, calling the
 * module each time get() runs.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentFactory implements Factory<SelfieMainRepository> {

    private final SelfieModule container;

    public ComponentFactory(SelfieModule container) {
        this.container = container;
    }

    public static SelfieMainRepository provideSelfieComponent(SelfieModule container) {
        // A null return from the module is turned into a NullPointerException here rather than
        // injected.
        return Preconditions.checkNotNullFromProvides(container.provideSelfieComponent());
    }

    @Override
    public SelfieMainRepository get() {
        return provideSelfieComponent(this.container);
    }

    public static ComponentFactory create(SelfieModule container) {
        return new ComponentFactory(container);
    }
}
