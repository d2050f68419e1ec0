/*
 * Creates a DateOfBirthPresenter for injection from KycModule, feeding it the scanner component,
 * date-of-birth analytics, a LocalizedDateFormatter2, a Validatable2 and a coroutine scope. Each
 * dependency is read from its provider only when get() runs, and the static proxy makes the module
 * call plus a null check. create mirrors the constructor so generated component code can wire
 * providers without calling new itself.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideDateOfBirthPresenterFactory implements Factory<DateOfBirthPresenter> {
  private final KycModule module;

  private final Provider<ScannerComponent> scannerComponentProvider;

  /**
   * Holds a DateOfBirthAnalytics, although the field has a step-like name. It fills the
   * dateOfBirthStep argument of the module method.
   */
  private final Provider<DateOfBirthAnalytics> dateOfBirthStepProvider;

  private final Provider<LocalizedDateFormatter2> dateFormatterProvider;

  private final Provider<Validatable2> validatableProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public ProvideDateOfBirthPresenterFactory(KycModule module, Provider<ScannerComponent> scannerComponentProvider,
      Provider<DateOfBirthAnalytics> dateOfBirthStepProvider, Provider<LocalizedDateFormatter2> dateFormatterProvider,
      Provider<Validatable2> validatableProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.scannerComponentProvider = scannerComponentProvider;
    this.dateOfBirthStepProvider = dateOfBirthStepProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.validatableProvider = validatableProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public DateOfBirthPresenter get() {
    // Providers are asked left to right. A provider that throws stops the call before the
    // presenter is built. Every call fetches all five again.
    return proxyProvideDateOfBirthPresenter(module, scannerComponentProvider.get(), dateOfBirthStepProvider.get(), dateFormatterProvider.get(), validatableProvider.get(), coroutineScopeProvider.get());
  }

  public static ProvideDateOfBirthPresenterFactory create(KycModule module, Provider<ScannerComponent> scannerComponentProvider,
      Provider<DateOfBirthAnalytics> dateOfBirthStepProvider, Provider<LocalizedDateFormatter2> dateFormatterProvider,
      Provider<Validatable2> validatableProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new ProvideDateOfBirthPresenterFactory(module, scannerComponentProvider, dateOfBirthStepProvider, dateFormatterProvider, validatableProvider, coroutineScopeProvider);
  }

  public static DateOfBirthPresenter proxyProvideDateOfBirthPresenter(KycModule instance,
      ScannerComponent scannerComponent, DateOfBirthAnalytics dateOfBirthStep,
      LocalizedDateFormatter2 localizedDateFormatter2, Validatable2 validatable2,
      CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateOfBirthPresenter(scannerComponent, dateOfBirthStep, localizedDateFormatter2, validatable2, coroutineScope));
  }
}
