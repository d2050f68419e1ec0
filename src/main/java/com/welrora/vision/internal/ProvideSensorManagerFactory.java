/*
 * Supplies the Android SensorManager that CoreModule.provideSensorManager gets from a Context;
 * get() resolves the Context and defers to the static method, and create() wraps a module and a
 * provider in a new factory.
 */
package com.welrora.vision.internal;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSensorManagerFactory implements Factory<SensorManager> {
    private final Provider<Context> contextProvider;
    private final CoreModule module;

    public ProvideSensorManagerFactory(CoreModule coreModule, Provider<Context> contextProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public SensorManager get() {
        return provideSensorManager(this.module, this.contextProvider.get());
    }

    public static ProvideSensorManagerFactory create(CoreModule coreModule, Provider<Context> contextProvider) {
        return new ProvideSensorManagerFactory(coreModule, contextProvider);
    }

    public static SensorManager provideSensorManager(CoreModule coreModule, Context context) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null; each
        // get() calls the module again with the Context it has just resolved.
        return Preconditions.checkNotNullFromProvides(coreModule.provideSensorManager(context));
    }
}
