package com.welrora.nfc.internal

import com.welrora.analytics.FourthlineAnalytics
import com.welrora.core.internal.LogLevel
import com.welrora.nfc.ExtraNfcScannerConfig
import com.welrora.nfc.NfcScannerConfig
import com.welrora.nfc.NfcScannerError
import com.welrora.nfc.NfcScannerResult
import com.welrora.nfc.NfcScannerStep

/**
 * Logs the scanner's progress and outcome to the SDK's analytics; nothing is logged while analytics
 * is not initialized. Every event names the key kind and what the caller knows of the document.
 */
internal class NfcAnalyticsImpl(
    private val config: NfcScannerConfig,
    private val extraConfig: ExtraNfcScannerConfig?,
) : NfcScannerCallback2 {

    private val attributes: Map<String, Any>
        get() = listOfNotNull(
            "key_type" to config.key.javaClass.simpleName,
            extraConfig?.documentType?.let { "document_type" to it.name },
            extraConfig?.issuingCountry?.let { "issuing_country" to it },
        ).toMap()

    override fun onSuccess(result: NfcScannerResult) =
        log("nfc_scan_success", attributes + ("data_groups" to result.dataGroups.map { it.groupNumber }))

    override fun onError(step: NfcScannerStep, error: NfcScannerError, throwable: Throwable?) =
        log("nfc_scan_error", attributes + ("step" to step.name) + ("error" to error.name), throwable)

    override fun onStepUpdate(step: NfcScannerStep) = log("nfc_scan_step", attributes + ("step" to step.name))

    override fun onCancelled() = log("nfc_scan_cancelled", attributes)

    private fun log(event: String, attributes: Map<String, Any>, error: Throwable? = null) {
        FourthlineAnalytics.analytics?.log(LogLevel.INFO, event, attributes, error)
    }
}
