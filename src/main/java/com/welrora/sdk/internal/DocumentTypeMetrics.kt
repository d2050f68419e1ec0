/*
 * Maps each document type screen event to one AnalyticsLogger.logInfo call with a fixed event name
 * and attributes taken from the event. The class holds no state and its constructor takes nothing,
 * so Dagger can build it wherever it is injected.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import javax.inject.Inject

/**
 * Analytics of the document type screen.
 */
internal class DocumentTypeMetrics @Inject constructor() : AnalyticsSink<DocumentTypeMetrics.Event> {

    sealed interface Event : AnalyticsSink.AnalyticsEvent {
        object Shown : Event
        /**
         * A null country still logs the country_code attribute, with orEmpty covering the missing
         * alpha3.
         */
        data class CountryChosen(val country: CountryItem?) : Event
        data class Chosen(val documentType: DocumentType) : Event
        data class Existing(val documentType: DocumentType) : Event
        /**
         * The available types are logged as one string, each passed through toLowerName and joined
         * with joinToString's default comma-and-space separator.
         */
        data class NotSupported(val errorCode: KycErrorCode, val availableDocumentTypes: List<DocumentType>) : Event
    }

    override fun track(event: Event) = when (event) {
        Event.Shown -> AnalyticsLogger.logInfo("orca_document_type_action_back")
        is Event.CountryChosen -> AnalyticsLogger.logInfo(
            "orca_enter_document_type",
            mapOf("country_code" to event.country?.alpha3.orEmpty())
        )
        is Event.Chosen -> AnalyticsLogger.logInfo("orca_document_type_chosen", mapOf("document_type" to event.documentType.toLowerName()))
        is Event.Existing -> AnalyticsLogger.logInfo("orca_document_type_action_next", mapOf("document_type" to event.documentType.toLowerName()))
        is Event.NotSupported -> AnalyticsLogger.logInfo(
            "orca_document_type_not_supported",
            mapOf(event.errorCode.errorPair, "available_document_types" to event.availableDocumentTypes.joinToString { it.toLowerName() })
        )
    }
}
