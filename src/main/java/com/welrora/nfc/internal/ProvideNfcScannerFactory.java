/*
 * Builds an NfcScanner by gathering six collaborators and handing them to
 * NfcModule.provideNfcScanner: a tag reader, a timestamp source, a callback proxy, a location
 * provider, dispatchers and a coroutine context. get() resolves each one from its Provider per
 * call. The NFC component skips the factory instance and calls the static method with values it
 * has already built.
 */
package com.welrora.nfc.internal;

import com.welrora.core.internal.TimestampProvider;
import com.welrora.core.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ProvideNfcScannerFactory implements Factory<NfcScanner> {
  private final NfcModule module;

  private final Provider<TagReaderService> tagReaderServiceProvider;

  private final Provider<TimestampProvider> timestampProviderProvider;

  private final Provider<NfcScannerCallbackProxy> callbackProxyProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  public ProvideNfcScannerFactory(NfcModule module,
      Provider<TagReaderService> tagReaderServiceProvider,
      Provider<TimestampProvider> timestampProviderProvider,
      Provider<NfcScannerCallbackProxy> callbackProxyProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.module = module;
    this.tagReaderServiceProvider = tagReaderServiceProvider;
    this.timestampProviderProvider = timestampProviderProvider;
    this.callbackProxyProvider = callbackProxyProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public NfcScanner get() {
    // The arguments are resolved left to right, so the tag reader provider runs first and the
    // coroutine context provider last. A throw from any one stops the rest, and no scanner is
    // made.
    return provideNfcScanner(module, tagReaderServiceProvider.get(), timestampProviderProvider.get(), callbackProxyProvider.get(), locationProviderProvider.get(), dispatchersProvider.get(), coroutineContextProvider.get());
  }

  public static NfcScanner provideNfcScanner(NfcModule instance, TagReaderService tagReaderService,
      TimestampProvider timestampProvider, NfcScannerCallbackProxy callbackProxy,
      LocationProvider locationProvider, DispatchersProvider dispatchers, CoroutineContext context) {
    // The module receives the values in the same order as the parameters. A null scanner from the
    // module becomes a NullPointerException rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcScanner(tagReaderService, timestampProvider, callbackProxy, locationProvider, dispatchers, context));
  }
}
