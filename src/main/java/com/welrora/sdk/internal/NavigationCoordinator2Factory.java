/*
 * Creates a NavigationCoordinator2 directly with its constructor, using an NfcScanner fetched from
 * the provider on each get; no module is involved.
 */
package com.welrora.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationCoordinator2Factory implements Factory<NavigationCoordinator2> {
  private final Provider<NfcScanner> nfcScannerProvider;

  public NavigationCoordinator2Factory(Provider<NfcScanner> nfcScannerProvider) {
    this.nfcScannerProvider = nfcScannerProvider;
  }

  @Override
  public NavigationCoordinator2 get() {
    return provideNavigationCoordinator(nfcScannerProvider.get());
  }

  public static NavigationCoordinator2Factory create(Provider<NfcScanner> nfcScannerProvider) {
    return new NavigationCoordinator2Factory(nfcScannerProvider);
  }

  public static NavigationCoordinator2 provideNavigationCoordinator(NfcScanner nfcScanner) {
    // Returns a new coordinator on every call, with no null check, since a constructor result
    // cannot be null.
    return new NavigationCoordinator2(nfcScanner);
  }
}
