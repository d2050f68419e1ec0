package com.welrora.sdk.internal

/**
 * The coordinator of the QES flow, which holds the coordinators of its steps.
 *
 * @param qesLoadingCoordinator Handles the loading step of the flow.
 * @param qesIntroCoordinator Handles the intro step of the flow.
 * @param qesLocationScannerCoordinator Handles the location scanner step of the flow.
 * @param qesSelfieIntroCoordinator Handles the selfie intro step of the flow.
 * @param qesSelfieScannerCoordinator Handles the selfie scanner step of the flow.
 * @param qesAgreementCoordinator Handles the agreements step of the flow.
 * @param qesPdfRendererCoordinator Handles the document preview step of the flow.
 * @param qesSignCoordinator Handles the sign step of the flow.
 * @param uploadSummaryCoordinator Handles the upload summary step of the flow.
 */
internal class NavigationCoordinatorImpl(
    private val qesLoadingCoordinator: NavigationCoordinator3,
    private val qesIntroCoordinator: NavigationCoordinator3,
    private val qesLocationScannerCoordinator: NavigationCoordinator3,
    private val qesSelfieIntroCoordinator: NavigationCoordinator3,
    private val qesSelfieScannerCoordinator: NavigationCoordinator3,
    private val qesAgreementCoordinator: NavigationCoordinator3,
    private val qesPdfRendererCoordinator: NavigationCoordinator3,
    private val qesSignCoordinator: NavigationCoordinator3,
    private val uploadSummaryCoordinator: NavigationCoordinator3,
) : LoadingCoordinator {

    /**
     * The flow opens on its loading step.
     */
    override val state: Step = Step.PolicyStep.PolicyEmptyStep

    /**
     * Each step's effects go to exactly one coordinator, whose Step is returned unchanged. Any
     * other effect throws IllegalArgumentException.
     */
    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        is FinishEffect.FinishResultEffect -> qesLoadingCoordinator.resolveNavigation(navigationEffect)
        is ScreenRoute.FinalRoute -> qesIntroCoordinator.resolveNavigation(navigationEffect)
        is ScreenEvent2.FlowEvent -> qesLocationScannerCoordinator.resolveNavigation(navigationEffect)
        is SelfieFlowState -> qesSelfieIntroCoordinator.resolveNavigation(navigationEffect)
        is NavigationEvents.NavigationAction -> qesSelfieScannerCoordinator.resolveNavigation(navigationEffect)
        is Outcome.Completion -> qesAgreementCoordinator.resolveNavigation(navigationEffect)
        is ScannerNavigator.ScannerRoute -> qesPdfRendererCoordinator.resolveNavigation(navigationEffect)
        is DialogState.Confirming -> qesSignCoordinator.resolveNavigation(navigationEffect)
        is SummaryNavigation.NavigationAction -> uploadSummaryCoordinator.resolveNavigation(navigationEffect)
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
