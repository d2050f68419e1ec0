/*
 * Builds the SteadyDataSource that both steps-adapter factories take, by letting ScannerModule
 * combine a CoroutineContext with a GyroscopeFlow and an AccelerometerFlow. create() wraps the
 * three providers, get() resolves them in order, and the static method forwards them to the
 * module's provideIsSteadyDataSource.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.datasource.SteadyDataSource;
import com.welrora.vision.internal.datasource.sensor.AccelerometerFlow;
import com.welrora.vision.internal.datasource.sensor.GyroscopeFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class SteadyDataSourceFactory implements Factory<SteadyDataSource> {
    private final ScannerModule module;

    private final Provider<CoroutineContext> coroutineContextProvider;

    /**
     * Field names here are generic: sensorDataSourceProvider carries the GyroscopeFlow and
     * sensorRepositoryProvider the AccelerometerFlow, and they are passed in that order after the
     * context.
     */
    private final Provider<GyroscopeFlow> sensorDataSourceProvider;

    private final Provider<AccelerometerFlow> sensorRepositoryProvider;

    public SteadyDataSourceFactory(ScannerModule module,
            Provider<CoroutineContext> coroutineContextProvider,
            Provider<GyroscopeFlow> sensorDataSourceProvider,
            Provider<AccelerometerFlow> sensorRepositoryProvider) {
        this.module = module;
        this.coroutineContextProvider = coroutineContextProvider;
        this.sensorDataSourceProvider = sensorDataSourceProvider;
        this.sensorRepositoryProvider = sensorRepositoryProvider;
    }

    @Override
    public SteadyDataSource get() {
        return provideSteadyDataSource(module, coroutineContextProvider.get(), sensorDataSourceProvider.get(), sensorRepositoryProvider.get());
    }

    public static SteadyDataSourceFactory create(ScannerModule module,
            Provider<CoroutineContext> coroutineContextProvider,
            Provider<GyroscopeFlow> sensorDataSourceProvider,
            Provider<AccelerometerFlow> sensorRepositoryProvider) {
        return new SteadyDataSourceFactory(module, coroutineContextProvider, sensorDataSourceProvider, sensorRepositoryProvider);
    }

    public static SteadyDataSource provideSteadyDataSource(ScannerModule module,
            CoroutineContext coroutineContext, GyroscopeFlow sensorDataSource,
            AccelerometerFlow sensorRepository) {
        // A null SteadyDataSource from the module throws a NullPointerException here, so the
        // adapters never receive null from this factory.
        return Preconditions.checkNotNullFromProvides(module.provideIsSteadyDataSource(coroutineContext, sensorDataSource, sensorRepository));
    }
}
