/*
 * Builds the SelfieScannerCallbackProxy through SelfieModule from four inputs: the selfie scanner
 * callback, the selfie error reporter, selfie analytics and a location provider. get() resolves
 * them in that order and passes them to the static provideSelfieScannerCallbackProxy. That method
 * forwards them unchanged to the module and throws NullPointerException on a null result.
 * SelfieScannerStepFactory takes a proxy of this type as one of its inputs.
 */
package com.welrora.vision.internal;

import com.welrora.core.location.LocationProvider;
import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.selfie.SelfieScannerCallback;
import com.welrora.vision.selfie.SelfieScannerError;
import com.welrora.vision.selfie.SelfieScannerStep;
import com.welrora.vision.selfie.internal.SelfieScannerCallbackProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelfieScannerCallbackProxyFactory implements Factory<SelfieScannerCallbackProxy> {
  private final SelfieModule module;

  /**
   * Callback, passed to the module first.
   */
  private final Provider<SelfieScannerCallback> scannerCallbackProvider;

  /**
   * Error reporter typed on SelfieScannerError, the same type SelfieAnalyticsFactory takes.
   */
  private final Provider<SelfieErrorReporter<SelfieScannerError>> selfieErrorReporterProvider;

  private final Provider<SelfieAnalytics<SelfieScannerStep>> selfieAnalyticsProvider;

  /**
   * Location source, passed last.
   */
  private final Provider<LocationProvider> locationProvider;

  public SelfieScannerCallbackProxyFactory(SelfieModule module,
      Provider<SelfieScannerCallback> scannerCallbackProvider,
      Provider<SelfieErrorReporter<SelfieScannerError>> selfieErrorReporterProvider,
      Provider<SelfieAnalytics<SelfieScannerStep>> selfieAnalyticsProvider,
      Provider<LocationProvider> locationProvider) {
    this.module = module;
    this.scannerCallbackProvider = scannerCallbackProvider;
    this.selfieErrorReporterProvider = selfieErrorReporterProvider;
    this.selfieAnalyticsProvider = selfieAnalyticsProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public SelfieScannerCallbackProxy get() {
    // All four providers are resolved on each call; nothing is cached.
    return provideSelfieScannerCallbackProxy(module, scannerCallbackProvider.get(), selfieErrorReporterProvider.get(), selfieAnalyticsProvider.get(), locationProvider.get());
  }

  public static SelfieScannerCallbackProxy provideSelfieScannerCallbackProxy(SelfieModule instance,
      SelfieScannerCallback scannerCallback,
      SelfieErrorReporter<SelfieScannerError> selfieErrorReporter,
      SelfieAnalytics<SelfieScannerStep> selfieAnalytics, LocationProvider locationProvider) {
    // Null check on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieScannerCallbackProxy(scannerCallback, selfieErrorReporter, selfieAnalytics, locationProvider));
  }
}
