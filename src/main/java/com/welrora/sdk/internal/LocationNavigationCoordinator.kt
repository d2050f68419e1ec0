/*
 * Coordinator whose state is always MiscEmptyStep. It passes only ScreenEvent2.FlowEvent markers
 * on to locationScannerCoordinator and returns that result, and any other marker throws
 * IllegalArgumentException.
 */
package com.welrora.sdk.internal

internal class LocationNavigationCoordinator(
    private val locationScannerCoordinator: NavigationCoordinator3,
) : ContactsDetailsContract {

    private val initialState: Step =
        Step.MiscStep.MiscEmptyStep

    override val state get() = initialState

    override fun isBackHandled(): Boolean = super.isBackHandled()

    override fun resolveNavigation(navigationEffect: Marker) =
        (navigationEffect as? ScreenEvent2.FlowEvent
            ?: throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
                ).let { locationScannerCoordinator.resolveNavigation(it) }
}
