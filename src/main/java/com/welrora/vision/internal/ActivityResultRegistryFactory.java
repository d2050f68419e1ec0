/*
 * Supplies an ActivityResultRegistry from CoreModule for injection: create() builds the factory,
 * and both get() and the static provider delegate to the module, so every request asks the module
 * again.
 */
package com.welrora.vision.internal;

import androidx.activity.result.ActivityResultRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityResultRegistryFactory implements Factory<ActivityResultRegistry> {
    private final CoreModule coreModule;

    public ActivityResultRegistryFactory(CoreModule coreModule) {
        this.coreModule = coreModule;
    }

    public static ActivityResultRegistry provideActivityResultRegistry(CoreModule instance) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // callers never receive a null registry.
        return Preconditions.checkNotNullFromProvides(instance.provideActivityResultRegistry());
    }

    @Override
    public ActivityResultRegistry get() {
        return provideActivityResultRegistry(coreModule);
    }

    public static ActivityResultRegistryFactory create(CoreModule coreModule) {
        return new ActivityResultRegistryFactory(coreModule);
    }
}
