/*
 * Produces an NfcScanSession from NfcSessionParams. get() fetches the params on each call. The
 * static method obtains the session from ServicesModule.provideRepository, so that module method
 * is where the session is built. A null from it throws NullPointerException.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNfcScanSessionFactory implements Factory<NfcScanSession> {
  private final ServicesModule module;

  private final Provider<NfcSessionParams> paramsProvider;

  public ProvideNfcScanSessionFactory(ServicesModule module, Provider<NfcSessionParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public NfcScanSession get() {
    return provideNfcScanSession(module, paramsProvider.get());
  }

  public static ProvideNfcScanSessionFactory create(ServicesModule module,
      Provider<NfcSessionParams> paramsProvider) {
    return new ProvideNfcScanSessionFactory(module, paramsProvider);
  }

  public static NfcScanSession provideNfcScanSession(ServicesModule instance, NfcSessionParams params) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(params));
  }
}
