/*
 * Assembles a DocumentScope by fetching eight dependencies from their providers and handing them,
 * with the stored FlowModule, to the module's provideLocationViewModel. Construction only records
 * the module and providers, so nothing is resolved until get runs. Each get resolves all eight
 * providers again and invokes the module again, so reuse of any dependency depends only on what
 * its provider returns. The static provideDocumentScope makes the same module call for callers
 * that already hold the values.
 */
package com.welrora.sdk.internal;

import com.welrora.core.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DocumentScopeFactory implements Factory<DocumentScope> {
  /**
   * The module builds the result through provideLocationViewModel, not through a method named
   * after DocumentScope.
   */
  private final FlowModule module;

  private final Provider<Locale2> localeProvider;

  private final Provider<LocationStepStateFactory> stepStateFactoryProvider;

  private final Provider<LocationListener> locationListenerProvider;

  /**
   * This holds the com.welrora.core.location LocationProvider type wrapped in a javax.inject
   * Provider. The two are distinct types with overlapping names.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<LocationAnalytics> analyticsProvider;

  private final Provider<ListenerRegistry> listenerRegistryProvider;

  /**
   * This scope is passed through unchanged to the module.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<DocumentBinder> documentBinderProvider;

  public DocumentScopeFactory(FlowModule module, Provider<Locale2> localeProvider,
      Provider<LocationStepStateFactory> stepStateFactoryProvider,
      Provider<LocationListener> locationListenerProvider,
      Provider<LocationProvider> locationProvider, Provider<LocationAnalytics> analyticsProvider,
      Provider<ListenerRegistry> listenerRegistryProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DocumentBinder> documentBinderProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
    this.stepStateFactoryProvider = stepStateFactoryProvider;
    this.locationListenerProvider = locationListenerProvider;
    this.locationProvider = locationProvider;
    this.analyticsProvider = analyticsProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.scopeProvider = scopeProvider;
    this.documentBinderProvider = documentBinderProvider;
  }

  @Override
  public DocumentScope get() {
    // Providers are queried left to right in parameter order; an exception from one stops the
    // rest, and the module call is skipped.
    return provideDocumentScope(module, localeProvider.get(), stepStateFactoryProvider.get(), locationListenerProvider.get(), locationProvider.get(), analyticsProvider.get(), listenerRegistryProvider.get(), scopeProvider.get(), documentBinderProvider.get());
  }

  public static DocumentScopeFactory create(FlowModule module, Provider<Locale2> localeProvider,
      Provider<LocationStepStateFactory> stepStateFactoryProvider,
      Provider<LocationListener> locationListenerProvider,
      Provider<LocationProvider> locationProvider, Provider<LocationAnalytics> analyticsProvider,
      Provider<ListenerRegistry> listenerRegistryProvider, Provider<CoroutineScope> scopeProvider,
      Provider<DocumentBinder> documentBinderProvider) {
    return new DocumentScopeFactory(module, localeProvider, stepStateFactoryProvider, locationListenerProvider, locationProvider, analyticsProvider, listenerRegistryProvider, scopeProvider, documentBinderProvider);
  }

  /**
   * The parameter named locationProvider here has the core location type itself, not the
   * javax.inject Provider wrapper held in the field of the same name.
   */
  public static DocumentScope provideDocumentScope(FlowModule instance, Locale2 locale,
      LocationStepStateFactory stepStateFactory, LocationListener locationListener,
      LocationProvider locationProvider, LocationAnalytics analytics,
      ListenerRegistry listenerRegistry, CoroutineScope scope, DocumentBinder documentBinder) {
    // Throws NullPointerException if the module returns null, so a DocumentScope from here is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationViewModel(locale, stepStateFactory, locationListener, locationProvider, analytics, listenerRegistry, scope, documentBinder));
  }
}
