package com.welrora.sdk.internal

import com.welrora.core.DocumentType

/**
 * Handles all user interactions on the document type selection screen.
 *
 * Manages loading available document types per country, selecting a document type,
 * and navigating to the next step.
 *
 */
internal class DocumentTypeSelectionHandler(
    private val presenter: UiStateStore<DocumentTypeState>,
    private val onNavigationRequested: NavigationListener,
    private val repository: DocumentTypeRepository,
    private val stateProvider: DocumentTypeStep,
    private val permissionChecker: Validatable2,
    private val analytics: AnalyticsSink<DocumentTypeMetrics.Event>,
) : EventHandler<OptionAction> {

    /**
     * Holds the list from the last loadDocumentTypes. It stays empty until a ReportAction arrives,
     * and selectDocumentType then receives an empty list.
     */
    private var options: List<DocumentTypeState.DocumentOptionPresentation> = emptyList()
    /**
     * Stays null until options are loaded; getAvailableDocumentTypes then falls back to the
     * generic ID card and driver's license types.
     */
    private var currentCountry: CountryItem? = null
    /**
     * Selects the given document type and updates the view state.
     */
    private fun onDocumentTypeChosen(documentType: DocumentType) {
        // The session selection is updated before the new state is rendered.
        updateSelectedDocument(documentType)
        presenter.setState(stateProvider.selectDocumentType(options, documentType))
        analytics.track(DocumentTypeMetrics.Event.Chosen(documentType))
    }

    /**
     * Looks up the matching [DocumentType] from the loaded options list and stores it
     * in the session. If no match is found, clears the previous selection.
     */
    private fun updateSelectedDocument(documentType: DocumentType) {
        // A type not among the repository's documents sets the selection to null, which clears it.
        repository.documentDetails = repository.selectableDocuments
            .firstOrNull { it.type == documentType }
    }

    /** Advances to the next step, requesting permission first if needed. */
    private fun onContinueClicked() {
        // Existing is tracked before the permission check, so it is recorded even when the dialog
        // is shown instead.
        repository.documentDetails?.type?.let { analytics.track(DocumentTypeMetrics.Event.Existing(it)) }
        // Navigates when permission is valid or a version is still to be chosen; otherwise it stays
        // and asks for camera permission.
        if (permissionChecker.isValid || !repository.hasAtMostOneDocumentVersion()) {
            onNavigationRequested.onNavigate(DocumentTypeEffect.ConditionalEffect)
        } else {
            presenter.setState(stateProvider.showCameraPermissionDialog())
        }
    }

    /** Builds the document type options for the current country. */
    private fun loadDocumentTypes() {
        currentCountry = repository.documentIssuingCountry

        // Tracked even when no country is set, with a null value.
        analytics.track(DocumentTypeMetrics.Event.CountryChosen(currentCountry))

        val documents = repository.selectableDocuments
        // A missing country is passed on as an empty code.
        val countryCode = currentCountry?.alpha3 ?: ""

        val opts = stateProvider.buildDocumentOptions(documents, countryCode)

        // Mark selected
        stateProvider.markSelected(opts) { it.isDocumentTypeSelected() }

        // Apply the resulting state
        presenter.setState(stateProvider.validateOptions(opts))

        // Stored only after the state is applied; later selections rebuild state from this list.
        options = opts
    }

    /** Returns the document types for the current country that are not among the repository's documents. */
    private fun getAvailableDocumentTypes(): List<DocumentType> {
        // France swaps in FRENCH_ID_CARD, the Netherlands DUTCH_DRIVERS_LICENSE, and Italy adds
        // PAPER_ID. For "ITA" the candidates are PASSPORT, RESIDENCE_PERMIT, ID_CARD,
        // DRIVERS_LICENSE, PAPER_ID.
        val isFranceCountry = currentCountry?.alpha3 == "FRA"
        val idCardDocument = if (isFranceCountry) DocumentType.FRENCH_ID_CARD else DocumentType.ID_CARD
        val isNetherlandsCountry = currentCountry?.alpha3 == "NLD"
        val driversLicenseDocument =
            if (isNetherlandsCountry) DocumentType.DUTCH_DRIVERS_LICENSE else DocumentType.DRIVERS_LICENSE
        val isItalyCountry = currentCountry?.alpha3 == "ITA"

        val types = mutableListOf(
            DocumentType.PASSPORT,
            DocumentType.RESIDENCE_PERMIT,
            idCardDocument,
            driversLicenseDocument
        )

        if (isItalyCountry) {
            types.add(DocumentType.PAPER_ID)
        }

        // Drops types already held in the repository. With a stored PASSPORT and "FRA", the result
        // is RESIDENCE_PERMIT, FRENCH_ID_CARD, DRIVERS_LICENSE.
        val available = types.filterNot { docType -> repository.selectableDocuments.any { it.type == docType } }

        return available
    }

    /** Checks whether this type is currently selected. */
    private fun DocumentType.isDocumentTypeSelected(): Boolean {
        // A type also counts as selected when any stored document version has it, so more than one
        // option can be marked.
        val selected = repository.documentDetails
        return selected?.type == this ||
                repository.rules
                    .any { it.details.type == this }
    }

    /** Handles back press. */
    private fun onBackClicked() {
        analytics.track(DocumentTypeMetrics.Event.Shown)
        onNavigationRequested.onNavigate(DocumentTypeEffect.BackEffect)
    }

    /** Shows the "document type not supported" error with the available types. */
    private fun showNotSupported() {
        analytics.track(
            DocumentTypeMetrics.Event.NotSupported(
                errorCode = KycErrorCode.DOCUMENT_TYPE_NOT_SUPPORTED,
                availableDocumentTypes = getAvailableDocumentTypes()
            )
        )
        // The available types are computed when the error is shown, from the current country and
        // documents.
        onNavigationRequested.onNavigate(DocumentTypeEffect.RouteEffect(SdkException.ServerError))
    }

    /** Resets the state and navigates to the next step. */
    private fun showEmptyState() {
        presenter.setState(stateProvider.resetState())
        onNavigationRequested.onNavigate(DocumentTypeEffect.ConditionalEffect)
    }

    /** Routes incoming [OptionAction] events to the appropriate action. */
    override fun onEvent(event: OptionAction) {
        when (event) {
            is OptionAction.ReportAction -> loadDocumentTypes()
            is OptionAction.HelpAction -> onContinueClicked()
            is OptionAction.SettingsAction -> onBackClicked()
            is OptionAction.OnOptionClicked -> onDocumentTypeChosen(event.documentType)
            is OptionAction.ShareAction -> showEmptyState()
            is OptionAction.CloseAction -> showNotSupported()
        }
    }

    /** Returns the presenter of the document type screen. */
    fun getPresenter(): UiStateStore<DocumentTypeState> = presenter

}
