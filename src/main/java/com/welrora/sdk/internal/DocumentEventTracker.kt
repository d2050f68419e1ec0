/*
 * Turns document-flow analytics events into AnalyticsLogger.logInfo calls, one event name per
 * event type. The sealed DocumentEvent interface holds the four events. track sends each one to a
 * private helper that picks the event name and builds the attribute map. A configuration event
 * reports the document type and the supported issuing countries, a failure reports the error's
 * toString, and a success is logged with no attributes.
 */
package com.welrora.sdk.internal

import com.welrora.core.CountryNetworkModel
import com.welrora.core.DocumentType
import com.welrora.orca.document.DocumentConfig
import com.welrora.vision.document.DocumentScannerResult

internal class DocumentEventTracker :
    AnalyticsSink<DocumentEventTracker.DocumentEvent> {

    sealed interface DocumentEvent : AnalyticsSink.AnalyticsEvent {
        data class OnDocumentConfigured(val config: DocumentConfig) :
            DocumentEvent

        object PresentedEvent : DocumentEvent

        data class OnCompletionSuccess(val documentResult: DocumentScannerResult) :
            DocumentEvent

        data class OnCompletionFailed(val error: Throwable) : DocumentEvent
    }

    /**
     * This when is an expression with no else branch, so a new DocumentEvent subtype will not
     * compile until it gets a branch here.
     */
    override fun track(event: DocumentEvent) = when (event) {
        is DocumentEvent.OnDocumentConfigured -> trackConfigured(event.config)
        is DocumentEvent.PresentedEvent -> trackPresented()
        is DocumentEvent.OnCompletionSuccess -> trackCompletionSuccess(event.documentResult)
        is DocumentEvent.OnCompletionFailed -> trackCompletionError(event.error)
    }

    private fun trackConfigured(config: DocumentConfig) {
        AnalyticsLogger.logInfo(
            eventName = "orca_builder_add_document_config",
            attributes = mapOf(
                config.type.documentTypePair(),
                config.supportedCountries.supportedCountriesPair()
            )
        )
    }

    private fun trackPresented() {
        AnalyticsLogger.logInfo(
            eventName = "orca_present_product",
            attributes = mapOf("product" to "document")
        )
    }

    /**
     * The scan result is taken so the parameter matches the event, but none of its data reaches
     * the log.
     */
    private fun trackCompletionSuccess(@Suppress("UNUSED_PARAMETER") documentResult: DocumentScannerResult) {
        AnalyticsLogger.logInfo(
            eventName = "orca_completion_success"
        )
    }

    private fun trackCompletionError(error: Throwable) {
        AnalyticsLogger.logInfo(
            eventName = "orca_completion_error",
            attributes = mapOf("orca_error" to error.toString())
        )
    }

    /**
     * Joins each country's issuingCountry with a comma and a space, so two countries "A" and "B"
     * give "A, B".
     */
    private fun List<CountryNetworkModel>.supportedCountriesPair() =
        "supported_countries" to joinToString(separator = ", ") { it.issuingCountry }

    private fun DocumentType.documentTypePair() = "document_type" to toLowerName()
}
