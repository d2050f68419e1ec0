package com.welrora.sdk.internal

import com.welrora.core.DocumentType

/**
 * [DocumentFlowSelector] is responsible for selecting the [FormFieldState]
 * to be used based on the issuing country and the type of the document.
 */
internal class DocumentFlowSelector(
    private val repository: DocumentRepository,
) : FormFieldState {

    private var delegate: FormFieldState = PassportDelegate()

    override fun getFieldMapping() = selectDelegate().getFieldMapping()

    override fun getDocumentNumberFieldState() = selectDelegate().getDocumentNumberFieldState()

    override fun getFocusState() = selectDelegate().getFocusState()

    /**
     * Checked on every call, so changing country or document type switches the delegate at the
     * next query.
     */
    private fun selectDelegate(): FormFieldState {
        val isCountrySpain =
            repository.documentIssuingCountry?.alpha3 == "ESP"
        val isIdentityCard =
            isCountrySpain && repository.documentDetails?.type == DocumentType.ID_CARD

        // Replaced only when the kind changes, which keeps an existing delegate and its state
        // across calls.
        if (isIdentityCard && delegate !is IndefiniteExpiryStep) {
            delegate = IndefiniteExpiryStep(repository)
        } else if (!isIdentityCard && delegate !is PassportDelegate) {
            delegate = PassportDelegate()
        }

        return delegate
    }
}
