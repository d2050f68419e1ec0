/*
 * Supplies a CountryDocumentFilter built by KycModule.provideNationalityValidator from a
 * CountryValidator that is fetched from its provider on every get call.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NationalityValidatorFactory implements Factory<CountryDocumentFilter> {
  private final KycModule module;

  /**
   * Not resolved at construction; the validator is only requested when get runs.
   */
  private final Provider<CountryValidator> countryValidatorProvider;

  public NationalityValidatorFactory(KycModule module,
      Provider<CountryValidator> countryValidatorProvider) {
    this.module = module;
    this.countryValidatorProvider = countryValidatorProvider;
  }

  @Override
  public CountryDocumentFilter get() {
    return provideNationalityValidator(module, countryValidatorProvider.get());
  }

  public static NationalityValidatorFactory create(KycModule module,
      Provider<CountryValidator> countryValidatorProvider) {
    return new NationalityValidatorFactory(module, countryValidatorProvider);
  }

  public static CountryDocumentFilter provideNationalityValidator(KycModule instance,
      CountryValidator countryValidator) {
    // A null from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNationalityValidator(countryValidator));
  }
}
