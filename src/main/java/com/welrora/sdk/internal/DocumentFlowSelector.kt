/*
 * Each read of the three overridden properties runs selectDelegate again, so the choice follows
 * the repository's current country and document type, not the values at construction.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType

/**
 * [DocumentFlowSelector] is responsible for selecting the [DocumentDetailsContentProvider]
 * to be used based on the issuing country and the type of the document.
 */
internal class DocumentFlowSelector(
    private val repository: DocumentRepository,
) : DocumentDetailsContentProvider {

    /**
     * Starts as NumberFieldState and may be replaced on any later property read.
     */
    private var delegate: DocumentDetailsContentProvider = NumberFieldState()

    override val fieldMapping get() = selectDelegate().fieldMapping

    override val documentNumberFieldState get() = selectDelegate().documentNumberFieldState

    override val focusState get() = selectDelegate().focusState

    private fun selectDelegate(): DocumentDetailsContentProvider {
        // A null issuing country never equals "ESP", so it counts as not Spain.
        val isCountrySpain =
            repository.documentIssuingCountry?.alpha3 == "ESP"
        val isIdentityCard =
            isCountrySpain && repository.documentDetails?.type == DocumentType.ID_CARD

        // A new delegate is built only when the kind changes, so repeated reads reuse one instance
        // and keep its state. For example, a Spanish ID card gives IndefiniteExpiryStep, and a
        // later passport swaps in a fresh NumberFieldState.
        if (isIdentityCard && delegate !is IndefiniteExpiryStep) {
            delegate = IndefiniteExpiryStep(repository)
        } else if (!isIdentityCard && delegate !is NumberFieldState) {
            delegate = NumberFieldState()
        }

        return delegate
    }
}
