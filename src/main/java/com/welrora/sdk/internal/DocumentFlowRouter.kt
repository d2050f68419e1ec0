package com.welrora.sdk.internal

/**
 *
 * @param documentIntroCoordinator Handles document intro section of the flow.
 * @param documentCountryCoordinator Handles document country section of the flow.
 * @param documentTypeCoordinator Handles document type section of the flow.
 * @param documentVersionCoordinator Handles document version section of the flow.
 * @param documentScannerCoordinator Handles document scanner section of the flow.
 * @param documentDetailsCoordinator Handles document details section of the flow.
 * @param documentNationalityCoordinator Handles document nationality section of the flow.
 * @param personalDetailsCoordinator Handles personal details section of the flow.
 * @param nfcIntroCoordinator Handles nfc intro section of the flow.
 * @param nfcScannerCoordinator Handles nfc scanner section of the flow.
 * @param nfcSummaryCoordinator Handles nfc summary section of the flow.
 */
internal class DocumentFlowRouter(
    private val documentIntroCoordinator: NavigationCoordinator,
    private val documentCountryCoordinator: NavigationCoordinator,
    private val documentTypeCoordinator: NavigationCoordinator,
    private val documentVersionCoordinator: NavigationCoordinator,
    private val documentScannerCoordinator: NavigationCoordinator,
    private val documentDetailsCoordinator: NavigationCoordinator,
    private val documentNationalityCoordinator: NavigationCoordinator,
    private val personalDetailsCoordinator: NavigationCoordinator,
    private val nfcIntroCoordinator: NavigationCoordinator,
    private val nfcScannerCoordinator: NavigationCoordinator,
    private val nfcSummaryCoordinator: NavigationCoordinator,
) : NavigationStateMachine {
    /**
     * Fixed for the router's lifetime: state is never reassigned, so it always reports the NFC
     * empty step, whatever command was routed.
     */
    override val state: Step = Step.NfcStep.NfcEmptyStep

    /**
     * Each Nav contract goes to exactly one coordinator, and that coordinator's Step is returned
     * unchanged. Branches are checked top to bottom, so a command matching several contracts goes
     * to the first. Any command outside these eleven contracts throws IllegalArgumentException
     * rather than being ignored, so a new contract needs its own branch here.
     */
    override fun resolveNavigation(navigationEffect: Marker): Step = when (navigationEffect) {
        is DocumentIntroContract.Nav -> documentIntroCoordinator.route(navigationEffect)
        is DocumentCountryContract.Nav -> documentCountryCoordinator.route(navigationEffect)
        is DocumentTypeContract.Nav -> documentTypeCoordinator.route(navigationEffect)
        is DocumentVersionContract.Nav -> documentVersionCoordinator.route(navigationEffect)
        is DocumentScanContract.Nav -> documentScannerCoordinator.route(navigationEffect)
        is DocumentDetailsContract.Nav -> documentDetailsCoordinator.route(navigationEffect)
        is DocumentNationalityContract.Nav -> documentNationalityCoordinator.route(navigationEffect)
        is PersonalDetailsContract.Nav -> personalDetailsCoordinator.route(navigationEffect)
        is NfcIntroContract.Nav -> nfcIntroCoordinator.route(navigationEffect)
        is NfcReadContract.Nav -> nfcScannerCoordinator.route(navigationEffect)
        is NfcSummaryContract.Nav -> nfcSummaryCoordinator.route(navigationEffect)
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
