/*
 * Supplies a GyroscopeFlow built by ScannerModule from a CoroutineContext and a SensorManager.
 * get() resolves the context first and the sensor manager second, then calls the static
 * provideGyroscopeFlow. That method delegates to the module and throws if the result is null. It
 * has the same shape as the accelerometer factory, taking the same two inputs in the same order.
 */
package com.welrora.vision.internal;

import android.hardware.SensorManager;

import com.welrora.vision.internal.datasource.sensor.GyroscopeFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings("unchecked")
public final class GyroscopeFlowFactory implements Factory<GyroscopeFlow> {
  private final ScannerModule module;

  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * Sensor manager passed to the module; it is resolved on each get().
   */
  private final Provider<SensorManager> sensorManagerProvider;

  public GyroscopeFlowFactory(ScannerModule module,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<SensorManager> sensorManagerProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  public GyroscopeFlow get() {
    return provideGyroscopeFlow(module, coroutineContextProvider.get(), sensorManagerProvider.get());
  }

  public static GyroscopeFlowFactory create(ScannerModule module,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<SensorManager> sensorManagerProvider) {
    return new GyroscopeFlowFactory(module, coroutineContextProvider, sensorManagerProvider);
  }

  public static GyroscopeFlow provideGyroscopeFlow(ScannerModule instance,
      CoroutineContext coroutineContext, SensorManager sensorManager) {
    // A null flow from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGyroscopeFlow(coroutineContext, sensorManager));
  }
}
