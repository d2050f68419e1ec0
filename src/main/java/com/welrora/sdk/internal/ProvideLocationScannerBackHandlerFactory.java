/*
 * get() resolves a LocationAnalytics from sourceProvider and hands it to the static method. The
 * static method calls the module and turns a null DocumentBinder into NullPointerException. create
 * and the public constructor build the same factory.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DocumentBinder through DeviceModule.provideLocationScannerBackHandler, built from a
 * LocationAnalytics.
 */
public final class ProvideLocationScannerBackHandlerFactory implements Factory<DocumentBinder> {
  private final DeviceModule module;

  private final Provider<LocationAnalytics> sourceProvider;

  public ProvideLocationScannerBackHandlerFactory(DeviceModule module, Provider<LocationAnalytics> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DocumentBinder get() {
    // No result is cached, so each call asks both the analytics provider and the module again.
    return provideLocationScannerBackHandler(module, sourceProvider.get());
  }

  public static ProvideLocationScannerBackHandlerFactory create(DeviceModule module,
      Provider<LocationAnalytics> sourceProvider) {
    return new ProvideLocationScannerBackHandlerFactory(module, sourceProvider);
  }

  public static DocumentBinder provideLocationScannerBackHandler(DeviceModule instance, LocationAnalytics source) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationScannerBackHandler(source));
  }
}
