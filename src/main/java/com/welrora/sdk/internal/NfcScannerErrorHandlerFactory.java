/*
 * Builds NfcScannerErrorHandler with its constructor from a NavigationListener and involves no
 * module. Unlike the module-backed factories, it applies no null check to the listener, and each
 * get() resolves the listener again and constructs a new handler.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NfcScannerErrorHandlerFactory implements Factory<NfcScannerErrorHandler> {
  private final Provider<NavigationListener> navigationListenerProvider;

  public NfcScannerErrorHandlerFactory(Provider<NavigationListener> navigationListenerProvider) {
    this.navigationListenerProvider = navigationListenerProvider;
  }

  @Override
  public NfcScannerErrorHandler get() {
    return provideNfcScannerErrorHandler(navigationListenerProvider.get());
  }

  public static NfcScannerErrorHandlerFactory create(
      Provider<NavigationListener> navigationListenerProvider) {
    return new NfcScannerErrorHandlerFactory(navigationListenerProvider);
  }

  public static NfcScannerErrorHandler provideNfcScannerErrorHandler(
      NavigationListener navigationListener) {
    // Always returns a newly constructed handler.
    return new NfcScannerErrorHandler(navigationListener);
  }
}
