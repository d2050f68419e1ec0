/*
 * Routes navigation markers to one of two NavigationCoordinator3 instances by type:
 * SelfieFlowState goes to the intro coordinator, NavigationAction to the scanner one, anything
 * else throws IllegalArgumentException.
 */
package com.welrora.sdk.internal

internal class SelfieNavigationCoordinator(
    private val selfieIntroCoordinator: NavigationCoordinator3,
    private val selfieScannerCoordinator: NavigationCoordinator3,
) : DocumentScreenCoordinator {

    /**
     * Always ScanIdleStep; nothing here updates it.
     */
    override val state: Step = Step.ScanStep.ScanIdleStep

    override fun resolveNavigation(navigationEffect: Marker): Step {
        return when (navigationEffect) {
            is SelfieFlowState -> selfieIntroCoordinator.resolveNavigation(navigationEffect)
            is NavigationEvents.NavigationAction -> handleScannerEffect(navigationEffect)
            else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
        }
    }

    private fun handleScannerEffect(navigationEffect: Marker): Step {
        val step = selfieScannerCoordinator.resolveNavigation(navigationEffect)
        // An EmptyStep from the scanner is turned into a BackStep; other steps pass through
        // unchanged.
        return when(step) {
            is Step.EmptyStep -> Step.BackStep()
            else -> step
        }
    }

    override fun isBackHandled(): Boolean = super.isBackHandled()
}
