/*
 * View model of the signing flow's agreements screen. Showing the screen loads the signature's
 * details through the details worker and keeps them in signatureDetails. Both the document preview
 * and the sign call read that field, so neither does anything before loading ends. Ticking the
 * checkbox enables signing, and signing sends every sign document and every accepted legal
 * document to the signer. A failure from either call goes to one of two error handlers, with a
 * retry that repeats the same call.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.R
import com.welrora.sdk.internal.DocumentSigner.SignatureInput
import com.welrora.sdk.internal.DocumentSigner.SignatureInput.AcceptedLegalDocument
import com.welrora.sdk.internal.DocumentSigner.SignatureInput.AuthorisedDocument
import com.welrora.sdk.internal.DocumentSigner.SigningOutcome
import com.welrora.sdk.internal.SignatureDetailsSource.Output.SignatureDetails
import com.welrora.sdk.internal.ScreenState2.Agreements.Document2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * View model of the signing flow's agreements screen: loads the documents to sign, opens one for
 * preview, and signs them once the user agrees.
 */
internal class ScanFlow(
    private val repository: IdentifierSource,
    private val resultRepository: MaskedPhoneListener,
    private val activePdfRepository: LocalStore,
    private val qesRetrieveSigningDetailsWorker: SignatureDetailsSource,
    private val qesUserAuthorizationWorker: DocumentSigner,
    private val qesErrorHandler: ErrorHandler<QesError2>,
    private val qesAgreementsErrorHandler: ErrorHandler<AliasedError>,
    private val analytics: AnalyticsSink<ClockSource.AgreementsEvent>,
    coroutineScope: CoroutineScope,
) : BaseViewModel<QesAction, ScreenState2, Outcome>(coroutineScope) {

    /**
     * Null until the details are loaded; the documents on screen are built from it.
     */
    private var signatureDetails: SignatureDetails? = null

    /**
     * Starting state: no documents, the checkbox unticked and disabled, the sign button disabled,
     * and a loader that showSigningDetails removes. Only the leave button works at first.
     */
    override val viewStateProvider: () -> ScreenState2 = {
        ScreenState2(
            title = TextResource.localised(R.string.step_qes_agree_header),
            description = TextResource.localised(R.string.step_qes_agree_message),
            agreements = ScreenState2.Agreements(
                title = TextResource.localised(R.string.step_qes_agree_documents),
                signDocuments = emptyList(),
                legalDocuments = emptyList(),
                checkboxText = TextResource.localised(R.string.step_qes_agree_checkbox_agreements),
                checkBoxSelected = false,
                checkboxEnabled = false,
                loader = ScreenState2.Agreements.LoaderState(
                    title = TextResource.localised(R.string.step_qes_agree_loading),
                    lottieResId = R.raw.network_spinner_thick,
                ),
            ),
            primaryButtonText = TextResource.localised(R.string.shared_button_sign),
            secondaryButtonText = TextResource.localised(R.string.shared_button_leave_sign),
            primaryButtonEnabled = false,
            secondaryButtonEnabled = true,
            primaryButtonInProgress = false,
        )
    }

    override fun handleEvent(event: QesAction) {
        when (event) {
            QesAction.AgreementsShownAction -> onScreenShown()
            QesAction.FooterClickAction -> onCheckboxClicked()
            QesAction.ContinueAction -> onSignClicked()
            // FooterAction is the leave button here, while FooterClickAction is the checkbox.
            QesAction.FooterAction -> onLaterClicked()
            is QesAction.DocumentClickAction -> onDocumentClicked(event.document)
        }
    }

    private fun onScreenShown() {
        analytics.track(ClockSource.AgreementsEvent.EnterAgreements)
        // Each AgreementsShownAction starts a fresh load, which fetches the details and downloads
        // every document again.
        retrieveSigningDetails()
    }

    /**
     * Agreeing enables the sign button; unticking disables it again.
     */
    private fun onCheckboxClicked() {
        setState {
            // The new value is read from the current state, so ticked becomes unticked, and the
            // sign button follows it. Signing therefore needs the tick.
            val selected = !agreements.checkBoxSelected
            copy(agreements = agreements.copy(checkBoxSelected = selected), primaryButtonEnabled = selected)
        }
    }

    private fun onLaterClicked() {
        analytics.track(ClockSource.AgreementsEvent.LaterAction)
        // Leaving is reported as Outcome.Completion.Retry, and the loaded details are kept.
        setEffect { Outcome.Completion.Retry }
    }

    /**
     * The clicked document, sign or legal, is found by its title and kept for the preview.
     */
    private fun onDocumentClicked(document: Document2) {
        // Before the details load there is nothing to open.
        val details = signatureDetails ?: return
        // Documents are matched by name against the title shown. If two documents share a name,
        // the first one opens. A title with no match opens nothing and tracks nothing.
        val opened = when (document) {
            is Document2.SignDocument -> details.signDocuments.firstOrNull { it.name == document.title }
                ?.let { it.filePath to it.name }
            is Document2.LegalDocument -> details.legalDocuments.firstOrNull { it.name == document.title }
                ?.let { it.filePath to it.name }
        } ?: return
        analytics.track(ClockSource.AgreementsEvent.DocumentOpened)
        // The store is filled before the Confirmed effect is emitted, so whatever handles the
        // effect can read the chosen document from the store.
        activePdfRepository.setActivePdf(path = opened.first, title = opened.second)
        setEffect { Outcome.Completion.Confirmed }
    }

    private fun retrieveSigningDetails() {
        launch {
            // On failure, the retry handed to the error handler calls this method again, reloading
            // everything from the start.
            qesRetrieveSigningDetailsWorker.execute(SignatureDetailsSource.Input(repository.identifier))
                .onSuccess { showSigningDetails(it.signatureDetails) }
                .onFailure { handleFailure(it) { retrieveSigningDetails() } }
        }
    }

    private fun showSigningDetails(details: SignatureDetails) {
        // Stored before the state update, so any click made once the documents are on screen finds
        // the details.
        signatureDetails = details
        resultRepository.showMaskedPhoneNumber(details.maskedPhoneNumber)
        // Documents are shown by name only. The loader is removed and the checkbox enabled, but
        // the sign button stays off until the box is ticked.
        setState {
            copy(
                agreements = agreements.copy(
                    signDocuments = details.signDocuments.map { Document2.SignDocument(it.name, R.drawable.ic_orca_document) },
                    legalDocuments = details.legalDocuments.map { Document2.LegalDocument(it.name) },
                    checkboxEnabled = true,
                    loader = null,
                ),
            )
        }
    }

    private fun onSignClicked() {
        val details = signatureDetails ?: return
        analytics.track(ClockSource.AgreementsEvent.SignAction)
        // While the request runs, the sign button shows progress and leaving is disabled. Both are
        // reset on success and on failure.
        setState { copy(primaryButtonInProgress = true, secondaryButtonEnabled = false) }
        launch {
            // Every sign document is authorised with its local file path. Every legal document is
            // sent as accepted, with its URL and version.
            qesUserAuthorizationWorker.sign(
                SignatureInput(
                    signatureId = repository.identifier,
                    authorisedDocuments = details.signDocuments.map { AuthorisedDocument.create(it.id, it.filePath) },
                    legalDocumentAccepted = details.legalDocuments.map { AcceptedLegalDocument(it.id, it.url, it.version) },
                ),
            ).onSuccess { outcome ->
                setState { copy(primaryButtonInProgress = false, secondaryButtonEnabled = true) }
                when (outcome) {
                    SigningOutcome.Completed -> setEffect { Outcome.Completion.Dismissed }
                    // The signature was cancelled: the flow ends as left by the user.
                    SigningOutcome.Cancelled -> setEffect { Outcome.Completion.FinishWithError(QesError2.ErrorType.UserLeft) }
                }
            }.onFailure {
                // The buttons are reset before the error handler is called. Its retry reruns the
                // whole of onSignClicked, including the analytics event.
                setState { copy(primaryButtonInProgress = false, secondaryButtonEnabled = true) }
                handleFailure(it) { onSignClicked() }
            }
        }
    }

    /**
     * Download failures go to the agreements' own handler; workers fail with nothing but these
     * and WorkerErrors.
     */
    private fun handleFailure(error: Throwable, onRetry: () -> Unit) = when (error) {
        is AliasedError -> qesAgreementsErrorHandler.handle(error, SOURCE, onRetry)
        is QesError2.WorkerError -> qesErrorHandler.handle(error, SOURCE, onRetry)
        else -> error("Developer error. Workers only return `WorkerError`s.")
    }

    private companion object {
        /**
         * Source tag passed to both error handlers for every failure on this screen.
         */
        const val SOURCE = "agreements"
    }
}
