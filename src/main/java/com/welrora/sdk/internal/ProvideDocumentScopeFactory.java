/*
 * Supplies a DocumentScope by passing eight dependencies from providers to
 * DeviceModule.provideLocationScannerState. create() stores the module and the providers without
 * calling them. Each get() resolves all eight again and invokes the module, and a null result is
 * rejected with a NullPointerException.
 */
package com.welrora.sdk.internal;

import com.welrora.core.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProvideDocumentScopeFactory implements Factory<DocumentScope> {
  private final DeviceModule deviceModule;

  /**
   * Holds the LocationStepStateFactory that is passed first to the module method.
   */
  private final Provider<LocationStepStateFactory> locationStepStateProvider;

  private final Provider<LocationListener> locationListenerProvider;

  private final Provider<DocumentBinder> documentBinderProvider;

  /**
   * LocationProvider comes from the core location package, unlike the other dependencies, which
   * are in this package.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<Locale2> locale2Provider;

  private final Provider<LocationAnalytics> analyticsEventsProvider;

  private final Provider<ListenerRegistry> listenerRegistryProvider;

  /**
   * The scope handed to the produced DocumentScope. If the provider caches it, every DocumentScope
   * from this factory shares one scope.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public ProvideDocumentScopeFactory(DeviceModule deviceModule,
      Provider<LocationStepStateFactory> locationStepStateProvider,
      Provider<LocationListener> locationListenerProvider,
      Provider<DocumentBinder> documentBinderProvider,
      Provider<LocationProvider> locationProvider, Provider<Locale2> locale2Provider,
      Provider<LocationAnalytics> analyticsEventsProvider,
      Provider<ListenerRegistry> listenerRegistryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.deviceModule = deviceModule;
    this.locationStepStateProvider = locationStepStateProvider;
    this.locationListenerProvider = locationListenerProvider;
    this.documentBinderProvider = documentBinderProvider;
    this.locationProvider = locationProvider;
    this.locale2Provider = locale2Provider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DocumentScope get() {
    // Fetches all eight dependencies in field order on every call. If any provider throws, no
    // DocumentScope is built.
    return provideDocumentScope(deviceModule, locationStepStateProvider.get(), locationListenerProvider.get(), documentBinderProvider.get(), locationProvider.get(), locale2Provider.get(), analyticsEventsProvider.get(), listenerRegistryProvider.get(), scopeProvider.get());
  }

  public static ProvideDocumentScopeFactory create(DeviceModule deviceModule,
      Provider<LocationStepStateFactory> locationStepStateProvider,
      Provider<LocationListener> locationListenerProvider,
      Provider<DocumentBinder> documentBinderProvider,
      Provider<LocationProvider> locationProvider, Provider<Locale2> locale2Provider,
      Provider<LocationAnalytics> analyticsEventsProvider,
      Provider<ListenerRegistry> listenerRegistryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ProvideDocumentScopeFactory(deviceModule, locationStepStateProvider, locationListenerProvider, documentBinderProvider, locationProvider, locale2Provider, analyticsEventsProvider, listenerRegistryProvider, scopeProvider);
  }

  /**
   * Static path for callers that already hold resolved objects. Argument order must match
   * provideLocationScannerState.
   */
  public static DocumentScope provideDocumentScope(DeviceModule deviceModule,
      LocationStepStateFactory locationStepStateFactory,
      LocationListener locationListener, DocumentBinder documentBinder,
      LocationProvider locationProvider, Locale2 locale2,
      LocationAnalytics analyticsEvents, ListenerRegistry listenerRegistry,
      CoroutineScope scope) {
    // The module method is named for a location scanner state, but its result is returned as the
    // DocumentScope.
    return Preconditions.checkNotNullFromProvides(deviceModule.provideLocationScannerState(locationStepStateFactory, locationListener, documentBinder, locationProvider, locale2, analyticsEvents, listenerRegistry, scope));
  }
}
