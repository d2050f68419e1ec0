/*
 * Turns NFC flow events into analytics logs: track dispatches on the event subtype and each
 * private helper makes one AnalyticsLogger.logInfo call with a fixed event name and any
 * attributes. Callers build NfcEvent instances and hand them to track.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import com.welrora.nfc.NfcScannerResult
import com.welrora.orca.nfc.NfcConfig

internal class NfcEventHandler : AnalyticsSink<NfcEventHandler.NfcEvent> {
    override fun track(event: NfcEvent) {
        // Each of the four subtypes maps to exactly one helper.
        when (event) {
            is NfcEvent.OnNfcConfigured -> logNfcConfigured(event.config)
            is NfcEvent.OnNfcProductPresented -> logNfcProductPresented()
            is NfcEvent.OnCompletionSuccess -> logCompletionSuccess(event.nfcScannerResult)
            is NfcEvent.OnCompletionFailed -> logCompletionError(event.error)
        }
    }

    /**
     * The config contributes a single attribute pair, built by the json extension from its
     * document type.
     */
    private fun logNfcConfigured(config: NfcConfig) = AnalyticsLogger.logInfo(
        eventName = "orca_builder_add_nfc_config",
        attributes = mapOf(config.documentType.json),
    )

    private fun logNfcProductPresented() = AnalyticsLogger.logInfo(
        eventName = "orca_present_product",
        attributes = mapOf(
            "product" to "nfc"
        ),
    )

    private fun logCompletionSuccess(nfcResult: NfcScannerResult) = AnalyticsLogger.logInfo(
        eventName = "orca_completion_success",
    )

    /**
     * toString() on a standard Throwable gives the class name plus message, so an IOException with
     * message "timeout" logs as "java.io.IOException: timeout".
     */
    private fun logCompletionError(error: Throwable) = AnalyticsLogger.logInfo(
        eventName = "orca_completion_error",
        attributes = mapOf(
            "orca_error" to error.toString()
        ),
    )

    /**
     * Declared inside the class, so this extension is visible only here; it yields a ready Pair
     * for mapOf, with the value from toLowerName().
     */
    private val DocumentType.json: Pair<String, String>
        get() = "document_type" to toLowerName()

    /**
     * Being sealed, its subtypes must live in the same package and module, which keeps the when in
     * track covering every subtype.
     */
    sealed interface NfcEvent : AnalyticsSink.AnalyticsEvent {
        data class OnNfcConfigured(val config: NfcConfig) : NfcEvent
        object OnNfcProductPresented : NfcEvent
        data class OnCompletionSuccess(val nfcScannerResult: NfcScannerResult) : NfcEvent
        data class OnCompletionFailed(val error: Throwable) : NfcEvent
    }
}
