package com.welrora.sdk.internal

import com.welrora.core.location.Coordinate
import com.welrora.core.location.LocationProvider
import com.welrora.core.location.LocationProviderError
import kotlinx.coroutines.CoroutineScope

/**
 * The location step's view model. Continue first explains the location permission; its popup's
 * continue asks the location provider for one position. A position found is kept in the
 * repository and handed to the finish handler; a failure shows the popup that fits it.
 */
internal class DocumentScope(
    private val uiStateProvider: LocationStepStateFactory,
    private val finishLocationFlowHandler: LocationListener,
    private val locationScannerBackHandler: DocumentBinder,
    private val locationProvider: LocationProvider,
    private val repository: Locale2,
    private val analytics: LocationAnalytics,
    persistentLifecycle: ListenerRegistry,
    coroutineScope: CoroutineScope,
) : LifecycleViewModel<PopupEvent, LocationIntroductionState, ScreenEvent2>(persistentLifecycle, coroutineScope) {

    override val viewStateProvider: () -> LocationIntroductionState = { uiStateProvider.state }

    override fun handleEvent(event: PopupEvent) {
        when (event) {
            is PopupEvent.OnScreenShown -> analytics.track(FlowAnalytics.AnalyticsEvent.ScreenShown)
            is PopupEvent.OnPrimaryButtonClicked -> setState { uiStateProvider.withLocationPermission(this) }
            is PopupEvent.OnInfoPopupPrimaryButtonClicked -> requestLocation()
            is PopupEvent.OnInfoPopupSecondaryButtonClicked -> when (event.type) {
                // "Continue anyway" on the precise-location popup keeps the position asked for.
                LocationIntroductionState.InfoPopupState.InfoPopupType.InfoPopupConfirmType -> requestLocation()
                else -> setState { uiStateProvider.clear(this) }
            }
            is PopupEvent.OnErrorPopupPrimaryButtonClicked -> when (event.type) {
                LocationIntroductionState.ErrorPopupState.ErrorPopupType.ErrorRetryType ->
                    setEffect { ScreenEvent2.LaunchAppPermissionSettings }
                LocationIntroductionState.ErrorPopupState.ErrorPopupType.ErrorCloseType ->
                    setEffect { ScreenEvent2.LaunchLocationPermissionSettings }
                else -> requestLocation()
            }
            is PopupEvent.OnErrorPopupSecondaryButtonClicked -> setState { uiStateProvider.withScanning(this) }
            is PopupEvent.OnAppSettingsResult, is PopupEvent.OnLocationSettingsResult -> requestLocation()
            is PopupEvent.OnCancelClicked -> with(locationScannerBackHandler) { bind() }
        }
    }

    /**
     * Sends the flow on to the destination the caller picks.
     */
    fun navigate(destination: () -> Marker) {
        setEffect { ScreenEvent2.NavigateTo(destination()) }
    }

    private fun requestLocation() {
        setState { uiStateProvider.withVerifying(uiStateProvider.withScanning(uiStateProvider.clear(this))) }
        locationProvider.requestLocation(
            onSuccess = ::onLocation,
            onFailure = { error -> setState { errorState(error) } },
        )
    }

    private fun onLocation(location: Coordinate) {
        repository.location = location
        with(finishLocationFlowHandler) { showLocation(location) }
    }

    /**
     * Starts again from the screen's first state, so the buttons leave their verifying look.
     */
    private fun errorState(error: LocationProviderError): LocationIntroductionState {
        val initial = uiStateProvider.state
        return when (error) {
            is LocationProviderError.LocationServicesNotEnabled -> uiStateProvider.withLocationServicesOffError(initial)
            is LocationProviderError.LocationPermissionsNotGranted -> uiStateProvider.withLocationPermissionBlockedError(initial)
            else -> uiStateProvider.withGenericError(initial)
        }
    }

    override fun close() {
        locationProvider.cancel()
    }
}
