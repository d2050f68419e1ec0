/*
 * Routes the address step's navigation effects to one of two coordinators. Address effects go to
 * the details coordinator and confirmation effects go to the residency coordinator.
 */
package com.welrora.sdk.internal

internal class AddressCoordinator(
    private val addressDetailsCoordinator: NavigationCoordinator3,
    private val addressResidencyCoordinator: NavigationCoordinator3
) : ContactsDetailsContract {

    override val state = Step.AuxStep.AuxSecondStep

    override fun resolveNavigation(navigationEffect: Marker) = when (navigationEffect) {
        is Navigation.Address -> addressDetailsCoordinator.resolveNavigation(navigationEffect)
        is ConfirmationEffect -> addressResidencyCoordinator.resolveNavigation(navigationEffect)
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
