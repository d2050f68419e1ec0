/*
 * Supplies Dagger bindings for the location step and assembles DocumentScope from them. Device
 * metadata is read from the injected KycFlowConfig, and a Locale2 request resolves to
 * DeviceLocationSource. No provider here carries a scope annotation, so Dagger calls it again for
 * every request. DocumentScope is built last from eight values; this module does not provide two
 * of them, the ListenerRegistry and the CoroutineScope.
 */
package com.welrora.sdk.internal

import com.welrora.core.DeviceMetadata
import com.welrora.core.location.LocationProvider
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
internal class DeviceModule {

    @Provides
    fun provideDeviceMetadata(mainRepository: KycFlowConfig): DeviceMetadata {
        // The metadata is taken from the config's KYC info rather than built here, so it always
        // matches what that config holds.
        return mainRepository.kycInfo.metadata
    }

    /**
     * Together with the binding below, a Locale2 request resolves to the
     * DeviceLocationSource instance.
     */
    @Provides
    fun bindLocationScannerRepository(locationFlowRepository: Locale2): Locale2 {
        return locationFlowRepository
    }

    @Provides
    fun bindLocationFlowRepository(locationFlowRepositoryImpl: DeviceLocationSource): Locale2 {
        return locationFlowRepositoryImpl
    }

    /**
     * Unscoped, so DocumentBinder and DocumentScope each receive their own LocationAnalytics
     * instance.
     */
    @Provides
    fun provideAnalytics(): LocationAnalytics = LocationAnalytics()

    /**
     * A new LocationEventHandler is created for each injection, because the provider has no scope.
     */
    @Provides
    fun provideFinishLocationFlowHandler(): LocationListener {
        return LocationEventHandler()
    }

    @Provides
    fun provideUiStateProvider(): LocationStepStateFactory {
        return BackButtonState()
    }

    @Provides
    fun provideLocationScannerCoordinator(locationScannerCoordinator: NavigationCoordinator4): LocationNavigationCoordinator {
        return LocationNavigationCoordinator(locationScannerCoordinator)
    }

    @Provides
    fun provideLocationScannerBackHandler(analytics: LocationAnalytics): DocumentBinder {
        return createSecondaryTracker(analytics)
    }

    /**
     * Arguments are passed by position, so this list and DocumentScope's constructor parameters
     * must be reordered together.
     */
    @Provides
    fun provideLocationScannerState(
        uiStateProvider: LocationStepStateFactory,
        finishLocationFlowHandler: LocationListener,
        locationScannerBackHandler: DocumentBinder,
        locationProvider: LocationProvider,
        locationScannerRepository: Locale2,
        analytics: LocationAnalytics,
        persistentLifecycle: ListenerRegistry,
        coroutineScope: CoroutineScope
    ): DocumentScope {
        return DocumentScope(
            uiStateProvider,
            finishLocationFlowHandler,
            locationScannerBackHandler,
            locationProvider,
            locationScannerRepository,
            analytics,
            persistentLifecycle,
            coroutineScope
        )
    }
}
