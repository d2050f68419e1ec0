/*
 * Sends one analytics event at the start, the success and the failure of each chip authentication.
 * Every event carries the protocol name and whatever the document summary knows. Nothing is sent
 * while the analytics instance is null.
 */
package com.welrora.nfc.internal

import com.welrora.analytics.FourthlineAnalytics
import com.welrora.core.internal.LogLevel

/**
 * Logs each chip authentication of a read with the protocol's label and the document summary.
 */
internal class NfcAnalyticsTracker {

    fun onAuthStart(summary: TagReaderService.DocumentSummary, protocol: TagReaderService.AuthProtocol) =
        log("nfc_auth_start", summary, protocol)

    fun onAuthSuccess(summary: TagReaderService.DocumentSummary, protocol: TagReaderService.AuthProtocol) =
        log("nfc_auth_success", summary, protocol)

    /**
     * The failure's cause is passed along as the event's error.
     */
    fun onAuthFailure(
        summary: TagReaderService.DocumentSummary,
        protocol: TagReaderService.AuthProtocol,
        error: Throwable?,
    ) = log("nfc_auth_failure", summary, protocol, error)

    private fun log(
        event: String,
        summary: TagReaderService.DocumentSummary,
        protocol: TagReaderService.AuthProtocol,
        error: Throwable? = null,
    ) {
        // Summary fields that are null are left out of the map rather than logged as empty. The
        // PACE configuration is added only for a Pace protocol that has selected one.
        val attributes = listOfNotNull(
            "protocol" to protocol.name,
            "nfc_document_type" to summary.nfcDocumentType,
            summary.issuingCountry?.let { "issuing_country" to it },
            summary.documentType?.let { "document_type" to it.name },
            (protocol as? TagReaderService.AuthProtocol.Pace)?.selectedConfig?.let { "pace_config" to it },
        ).toMap<String, Any>()
        FourthlineAnalytics.analytics?.log(LogLevel.INFO, event, attributes, error)
    }
}
