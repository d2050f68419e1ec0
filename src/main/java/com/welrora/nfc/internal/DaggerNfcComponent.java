/*
 * Builds the NFC object graph from one NfcModule. A caller gets a Builder, passes a non-null
 * module to setModule, then calls build, and build wires the providers once in initialize. The
 * callback proxy is cached, so createCallbackProxy and every createNfcScanner call share one
 * proxy. The scanner, tag reader, location provider and adapter are asked of the module again on
 * each call.
 */
package com.welrora.nfc.internal;

import android.nfc.NfcAdapter;

import com.welrora.core.location.LocationProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNfcComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NfcModule module;

    private Builder() {
    }

    public Builder setModule(NfcModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public NfcComponent build() {
      // Throws IllegalStateException if setModule was never called, so build cannot go on without
      // a module.
      Preconditions.checkBuilderRequirement(module, NfcModule.class);
      return new NfcComponentImpl(module);
    }
  }

  private static final class NfcComponentImpl implements NfcComponent {
    private final NfcModule module;

    private final NfcComponentImpl self = this;

    private Provider<NfcScannerCallback2> nfcAnalyticsProvider;

    private Provider<NfcScannerCallbackProxy> callbackProxyProvider;

    private NfcComponentImpl(NfcModule moduleParam) {
      this.module = moduleParam;
      initialize(moduleParam);

    }

    private void initialize(final NfcModule moduleParam) {
      this.nfcAnalyticsProvider = ProvideNfcAnalyticsFactory.create(moduleParam);
      // DoubleCheck keeps the first proxy it makes, so within this component the analytics
      // callback is asked of the module at most once, when the proxy is first needed.
      this.callbackProxyProvider = DoubleCheck.provider(ProvideCallbackProxyFactory.create(moduleParam, nfcAnalyticsProvider));
    }

    @Override
    public NfcScannerCallbackProxy createCallbackProxy() {
      return callbackProxyProvider.get();
    }

    @Override
    public NfcScanner createNfcScanner() {
      // Each call builds a new set of collaborators and asks the module again for a scanner. Only
      // the callback proxy is shared with earlier calls and with createCallbackProxy.
      return ProvideNfcScannerFactory.provideNfcScanner(module, createTagReaderService(), ProvideTimestampProviderFactory.provideTimestampProvider(module), callbackProxyProvider.get(), createLocationProvider(), ProvideDispatchersFactory.provideDispatchers(module), ProvideCoroutineContextFactory.provideCoroutineContext(module));
    }

    @Override
    public NfcAdapter createNfcAdapter() {
      return module.provideNfcAdapter();
    }

    private LocationProvider createLocationProvider() {
      return ProvideLocationProviderFactory.provideLocationProvider(module, ProvideActivityResultRegistryFactory.provideActivityResultRegistry(module));
    }

    private TagReaderService createTagReaderService() {
      return ProvideTagReaderFactory.provideTagReader(module, ProvideImageConverterFactory.provideImageConverter(module));
    }
  }
}
