/*
 * Builds the DocumentScope binding from eight providers. Each get() resolves all of them and
 * passes the values, together with a QesFlowModule, to provideLocationScannerCoordinator. The
 * static create and provideLocationManager methods reach the same result without a Factory
 * instance or without providers.
 */
package com.welrora.sdk.internal;

import com.welrora.core.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LocationManagerFactory implements Factory<DocumentScope> {
    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * parameter order of the constructor and create matters to callers.
     */
    private final Provider<DocumentBinder> documentBinderProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final QesFlowModule module;
    private final Provider<Locale2> locale2Provider;
    private final Provider<LeaveSignViewModel> leaveSignViewModelProvider;
    private final Provider<LocationListener> locationListenerProvider;
    private final Provider<LocationProvider> locationProviderProvider;
    private final Provider<LocationAnalytics> locationSettingsProvider;
    private final Provider<ListenerRegistry> listenerRegistryProvider;

    /**
     * Every parameter has a distinct type, so swapping two arguments in a call fails to compile
     * instead of wiring the graph wrongly.
     */
    public LocationManagerFactory(QesFlowModule module, Provider<Locale2> locale2Provider,
                                  Provider<LeaveSignViewModel> leaveSignViewModelProvider, Provider<LocationListener> locationListenerProvider,
                                  Provider<LocationProvider> locationProviderProvider, Provider<LocationAnalytics> locationSettingsProvider,
                                  Provider<ListenerRegistry> listenerRegistryProvider, Provider<CoroutineScope> coroutineScopeProvider
            , Provider<DocumentBinder> documentBinderProvider) {
        this.module = module;
        this.locale2Provider = locale2Provider;
        this.leaveSignViewModelProvider = leaveSignViewModelProvider;
        this.locationListenerProvider = locationListenerProvider;
        this.locationProviderProvider = locationProviderProvider;
        this.locationSettingsProvider = locationSettingsProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.documentBinderProvider = documentBinderProvider;
    }

    @Override
    public DocumentScope get() {
        // The providers are resolved left to right, in the order the module method expects; if one
        // throws, the later ones are not called. Without a caching wrapper each call builds a new
        // DocumentScope. DaggerAppComponents wraps this factory in DoubleCheck, so it runs once
        // per screen component.
        return provideLocationManager(this.module, this.locale2Provider.get(), this.leaveSignViewModelProvider.get(),
                this.locationListenerProvider.get(), this.locationProviderProvider.get(), this.locationSettingsProvider.get(), this.listenerRegistryProvider.get(), coroutineScopeProvider.get(), documentBinderProvider.get());
    }

    /**
     * The LocationProvider parameter is named provider here; the constructor stores it in
     * locationProviderProvider.
     */
    public static LocationManagerFactory create(QesFlowModule module, Provider<Locale2> locale2Provider,
                                                Provider<LeaveSignViewModel> leaveSignViewModelProvider, Provider<LocationListener> locationListenerProvider, Provider<LocationProvider> provider, Provider<LocationAnalytics> locationSettingsProvider, Provider<ListenerRegistry> listenerRegistryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<DocumentBinder> documentBinderProvider) {
        return new LocationManagerFactory(module, locale2Provider, leaveSignViewModelProvider,
                locationListenerProvider, provider, locationSettingsProvider, listenerRegistryProvider, coroutineScopeProvider, documentBinderProvider);
    }

    public static DocumentScope provideLocationManager(QesFlowModule module,
                                                       Locale2 locale2, LeaveSignViewModel leaveSignViewModel,
                                                       LocationListener locationListener,
                                                       LocationProvider locationProvider,
                                                       LocationAnalytics locationSettings,
                                                       ListenerRegistry listenerRegistry, CoroutineScope coroutineScope, DocumentBinder documentBinder) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null. It
        // checks only the result, not the eight inputs.
        return Preconditions.checkNotNullFromProvides(module.provideLocationScannerCoordinator(locale2, leaveSignViewModel, locationListener, locationProvider, locationSettings, listenerRegistry, coroutineScope, documentBinder));
    }
}
