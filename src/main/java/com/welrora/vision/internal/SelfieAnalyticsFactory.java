/*
 * Supplies SelfieAnalytics, typed on SelfieScannerStep, from SelfieModule, built from a
 * SelfieScannerConfig and a selfie error reporter. get() resolves the config first and the
 * reporter second, then calls the static provideSelfieAnalytics. That method throws
 * NullPointerException if the module returns null. SelfieScannerCallbackProxyFactory takes
 * analytics of this type as an input.
 */
package com.welrora.vision.internal;

import com.welrora.vision.internal.di.SelfieModule;
import com.welrora.vision.selfie.SelfieScannerConfig;
import com.welrora.vision.selfie.SelfieScannerError;
import com.welrora.vision.selfie.SelfieScannerStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelfieAnalyticsFactory implements Factory<SelfieAnalytics<SelfieScannerStep>> {
  private final SelfieModule module;

  /**
   * Provider of the selfie scanner config, which the module receives as its config parameter.
   */
  private final Provider<SelfieScannerConfig> scannerControllerConfigProvider;

  /**
   * Error reporter typed on SelfieScannerError.
   */
  private final Provider<SelfieErrorReporter<SelfieScannerError>> selfieErrorReporterProvider;

  public SelfieAnalyticsFactory(SelfieModule module,
      Provider<SelfieScannerConfig> scannerControllerConfigProvider,
      Provider<SelfieErrorReporter<SelfieScannerError>> selfieErrorReporterProvider) {
    this.module = module;
    this.scannerControllerConfigProvider = scannerControllerConfigProvider;
    this.selfieErrorReporterProvider = selfieErrorReporterProvider;
  }

  @Override
  public SelfieAnalytics<SelfieScannerStep> get() {
    return provideSelfieAnalytics(module, scannerControllerConfigProvider.get(), selfieErrorReporterProvider.get());
  }

  public static SelfieAnalytics<SelfieScannerStep> provideSelfieAnalytics(
      SelfieModule instance, SelfieScannerConfig config,
      SelfieErrorReporter<SelfieScannerError> selfieErrorReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieAnalytics(config, selfieErrorReporter));
  }
}
