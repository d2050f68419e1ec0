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
    private val documentIntroCoordinator: NavigationCoordinator3,
    private val documentCountryCoordinator: NavigationCoordinator3,
    private val documentTypeCoordinator: NavigationCoordinator3,
    private val documentVersionCoordinator: NavigationCoordinator3,
    private val documentScannerCoordinator: NavigationCoordinator3,
    private val documentDetailsCoordinator: NavigationCoordinator3,
    private val documentNationalityCoordinator: NavigationCoordinator3,
    private val personalDetailsCoordinator: NavigationCoordinator3,
    private val nfcIntroCoordinator: NavigationCoordinator3,
    private val nfcScannerCoordinator: NavigationCoordinator3,
    private val nfcSummaryCoordinator: NavigationCoordinator3,
) : ContactsDetailsContract {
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
        is DocumentIntroContract.Nav -> documentIntroCoordinator.resolveNavigation(navigationEffect)
        is DocumentCountryContract.Nav -> documentCountryCoordinator.resolveNavigation(navigationEffect)
        is DocumentTypeContract.Nav -> documentTypeCoordinator.resolveNavigation(navigationEffect)
        is DocumentVersionContract.Nav -> documentVersionCoordinator.resolveNavigation(navigationEffect)
        is DocumentScanContract.Nav -> documentScannerCoordinator.resolveNavigation(navigationEffect)
        is DocumentDetailsContract.Nav -> documentDetailsCoordinator.resolveNavigation(navigationEffect)
        is DocumentNationalityContract.Nav -> documentNationalityCoordinator.resolveNavigation(navigationEffect)
        is PersonalDetailsContract.Nav -> personalDetailsCoordinator.resolveNavigation(navigationEffect)
        is NfcIntroContract.Nav -> nfcIntroCoordinator.resolveNavigation(navigationEffect)
        is NfcReadContract.Nav -> nfcScannerCoordinator.resolveNavigation(navigationEffect)
        is NfcSummaryContract.Nav -> nfcSummaryCoordinator.resolveNavigation(navigationEffect)
        else -> throw IllegalArgumentException("$navigationEffect is not supported by this coordinator")
    }
}
