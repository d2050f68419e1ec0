package com.welrora.sdk.internal

internal class LocationNavigationCoordinator(
    private val locationScannerCoordinator: NavigationCoordinator3,
) : ContactsDetailsContract {

    private val initialState: Step =
        Step.MiscStep.MiscEmptyStep

    override fun getState() = initialState

    override fun isBackHandled(): Boolean = super.isBackHandled()

    /**
     * Only FlowEvent is forwarded to the location scanner coordinator; any other effect throws
     * IllegalArgumentException.
     */
    override fun dispatchEffect(navigationEffect: Marker) =
        (navigationEffect as? ScreenEvent2.FlowEvent
            ?: throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
                ).let { locationScannerCoordinator.dispatchEffect(it) }
}
