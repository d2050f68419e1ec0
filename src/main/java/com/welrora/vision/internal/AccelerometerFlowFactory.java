/*
 * Supplies an AccelerometerFlow to the dependency graph by delegating to ScannerModule. get()
 * pulls a CoroutineContext and a SensorManager from their providers, in that order, and passes
 * both to the static provideAccelerometerFlow. That method calls the module and rejects a null
 * result. create() only wraps the constructor, and nothing is cached, so each get() asks the
 * module again.
 */
package com.welrora.vision.internal;

import android.hardware.SensorManager;

import com.welrora.vision.internal.datasource.sensor.AccelerometerFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

@SuppressWarnings("unchecked")
public final class AccelerometerFlowFactory implements Factory<AccelerometerFlow> {
  /**
   * Module instance whose provider method builds the flow; it is reused by every get() call.
   */
  private final ScannerModule module;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<SensorManager> sensorManagerProvider;

  public AccelerometerFlowFactory(ScannerModule module,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<SensorManager> sensorManagerProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  public AccelerometerFlow get() {
    // Both providers are resolved anew on each call, the coroutine context first, since Java
    // evaluates arguments left to right.
    return provideAccelerometerFlow(module, coroutineContextProvider.get(), sensorManagerProvider.get());
  }

  public static AccelerometerFlowFactory create(ScannerModule module,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<SensorManager> sensorManagerProvider) {
    return new AccelerometerFlowFactory(module, coroutineContextProvider, sensorManagerProvider);
  }

  public static AccelerometerFlow provideAccelerometerFlow(ScannerModule instance,
      CoroutineContext coroutineContext, SensorManager sensorManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // method never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccelerometerFlow(coroutineContext, sensorManager));
  }
}
