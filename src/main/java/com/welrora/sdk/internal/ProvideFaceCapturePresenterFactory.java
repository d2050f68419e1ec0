/*
 * Produces a PersonalDetailsPresenter by passing a ScannerComponent, PersonalDetailsAnalytics and
 * a CoroutineScope to KycModule.provideFaceCapturePresenter. The factory only forwards values. It
 * keeps no state beyond the module and three Providers, and get() pulls one value from each per
 * call.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideFaceCapturePresenterFactory implements Factory<PersonalDetailsPresenter> {
  private final KycModule module;

  private final Provider<ScannerComponent> scannerComponentProvider;

  private final Provider<PersonalDetailsAnalytics> analyticsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public ProvideFaceCapturePresenterFactory(KycModule module, Provider<ScannerComponent> scannerComponentProvider,
      Provider<PersonalDetailsAnalytics> analyticsProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.scannerComponentProvider = scannerComponentProvider;
    this.analyticsProvider = analyticsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PersonalDetailsPresenter get() {
    // The scanner component, analytics and scope are resolved in that order. A failure in an
    // earlier provider stops the later ones and the module call.
    return provideFaceCapturePresenter(module, scannerComponentProvider.get(), analyticsProvider.get(), scopeProvider.get());
  }

  public static ProvideFaceCapturePresenterFactory create(KycModule module, Provider<ScannerComponent> scannerComponentProvider,
      Provider<PersonalDetailsAnalytics> analyticsProvider, Provider<CoroutineScope> scopeProvider) {
    return new ProvideFaceCapturePresenterFactory(module, scannerComponentProvider, analyticsProvider, scopeProvider);
  }

  public static PersonalDetailsPresenter provideFaceCapturePresenter(KycModule instance, ScannerComponent scannerComponent,
      PersonalDetailsAnalytics analytics, CoroutineScope scope) {
    // A null presenter from the module throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFaceCapturePresenter(scannerComponent, analytics, scope));
  }
}
