/*
 * Exposes ActivityModule.value() as a binding with no caching, turning a null return into a
 * NullPointerException; each get() asks the module again.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValueFactory implements Factory<Value> {
    private final ActivityModule module;

    public ValueFactory(ActivityModule activityModule) {
        this.module = activityModule;
    }

    public static Value provideValue(ActivityModule activityModule) {
        return Preconditions.checkNotNullFromProvides(activityModule.value());
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public Value get() {
        return provideValue(this.module);
    }

    /**
     * Each call makes a new factory over the given module, unlike the holder-based factories that
     * share one instance.
     */
    public static ValueFactory create(ActivityModule activityModule) {
        return new ValueFactory(activityModule);
    }
}
