/*
 * Turns KYC lifecycle events into AnalyticsLogger info logs. track sends each KycEvent to exactly
 * one reporting method. The configuration event builds an attribute map: a comma-joined list of
 * flow keys, plus per-flow settings for document and TIN flows. Reset, success and failure log
 * fixed event names, and the failure log also carries the error's string form.
 */
package com.welrora.sdk.internal

import com.welrora.core.CountryNetworkModel
import com.welrora.core.VideoDuration
import com.welrora.kyc.KycInfo
import com.welrora.orca.kyc.Address
import com.welrora.orca.kyc.Contacts
import com.welrora.orca.kyc.Document
import com.welrora.orca.kyc.KycConfig
import com.welrora.orca.kyc.KycDocumentFlowConfig
import com.welrora.orca.kyc.KycFlow
import com.welrora.orca.kyc.KycTinFlowConfig
import com.welrora.orca.kyc.Location
import com.welrora.orca.kyc.Selfie

internal class KycEventHandler : AnalyticsSink<KycEventHandler.KycEvent> {

    /**
     * Because the interface is sealed, the when in track must cover every subtype. Adding an event
     * therefore needs a new branch there.
     */
    internal sealed interface KycEvent : AnalyticsSink.AnalyticsEvent {
        data class OnKycConfigured(val config: KycConfig) : KycEvent
        object Reset : KycEvent
        data class OnCompletionSuccess(val nfcScannerResult: KycInfo) : KycEvent
        data class OnCompletionFailed(val error: Throwable) : KycEvent
    }

    override fun track(event: KycEvent) {
        when (event) {
            is KycEvent.OnKycConfigured -> sendKycConfig(event.config)
            is KycEvent.Reset -> presentProduct()
            is KycEvent.OnCompletionSuccess -> reportCompletionSuccess(event.nfcScannerResult)
            is KycEvent.OnCompletionFailed -> reportCompletionError(event.error)
        }
    }

    /**
     * The flows entry goes in first, and each flow's map is then merged in set order with putAll.
     * If two document flows are present, the later flow's include_nfc_flow and other keys
     * overwrite the earlier ones. For example, flows {Document, Tin} give
     * flows="document_scanner,tin", the four document keys and tin_config.
     */
    private fun sendKycConfig(config: KycConfig) {
        val data = mutableMapOf<String, Any>(flowsEntry(config.flows)).apply {
            config.flows.forEach { putAll(flowConfigMap(it)) }
        }

        AnalyticsLogger.logInfo(
            "orca_builder_add_kyc_config",
            attributes = data
        )
    }

    private fun presentProduct() {
        AnalyticsLogger.logInfo(
            "orca_present_product",
            attributes = mapOf("product" to "kyc")
        )
    }

    /**
     * Only the event name is logged; the KycInfo result is not sent.
     */
    private fun reportCompletionSuccess(result: KycInfo) {
        AnalyticsLogger.logInfo(
            "orca_completion_success"
        )
    }

    private fun reportCompletionError(error: Throwable) {
        AnalyticsLogger.logInfo(
            "orca_completion_error",
            attributes = mapOf("orca_error" to error.toString())
        )
    }

    companion object {
        /**
         * Keys are joined with a bare comma, so Selfie then Location gives
         * "selfie_scanner,location". An empty set gives an empty string.
         */
        private fun flowsEntry(flows: Set<KycFlow>): Pair<String, String> =
            "flows" to flows.joinToString(",") { it.flowKey() }

        /**
         * The imported top-level flow types and the nested KycFlow types map to the same keys, and
         * only KycFlow.Tin yields "tin". The key "contact_Details" is logged exactly as written,
         * with a capital D.
         */
        private fun KycFlow.flowKey(): String =
            when (this) {
                is Document -> "document_scanner"
                is Selfie -> "selfie_scanner"
                is Location -> "location"
                is Address -> "address_details"
                is Contacts -> "contact_Details"
                is KycFlow.Document -> "document_scanner"
                is KycFlow.Selfie -> "selfie_scanner"
                is KycFlow.Location -> "location"
                is KycFlow.Address -> "address_details"
                is KycFlow.Contacts -> "contact_Details"
                is KycFlow.Tin -> "tin"
            }

        /**
         * Selfie, Location, Address and Contacts add nothing beyond their flows key.
         */
        private fun flowConfigMap(flow: KycFlow): Map<String, Any> {
            return when (flow) {
                is Document -> documentConfigMap(flow.config)
                is KycFlow.Document -> documentConfigMap(flow.config)
                is KycFlow.Tin -> tinConfigMap(flow.config)
                else -> emptyMap()
            }
        }

        private fun documentConfigMap(config: KycDocumentFlowConfig): Map<String, Any> =
            mapOf(
                nfcFlowEntry(config.includeNfcFlow),
                videoDurationEntry(config.videoDuration),
                angledStepsEntry(config.includeAngledSteps),
                supportedCountriesEntry(config.supportedCountries)
            )

        /**
         * The when is an expression over the enum, so a new TaxationCountry value will not compile
         * here until it is given a branch.
         */
        private fun tinConfigMap(config: KycTinFlowConfig): Map<String, Any> {
            return when (config.taxationCountry) {
                KycTinFlowConfig.TaxationCountry.ITA -> mapOf("tin_config" to mapOf("taxation_country" to "it"))
            }
        }

        private fun nfcFlowEntry(includeNfcFlow: Boolean): Pair<String, Boolean> =
            "include_nfc_flow" to includeNfcFlow

        private fun videoDurationEntry(videoDuration: VideoDuration): Pair<String, String> =
            "video_duration" to when (videoDuration) {
                VideoDuration.DEFAULT -> "default"
                VideoDuration.EXTENDED -> "extended"
            }

        private fun angledStepsEntry(includeAngledSteps: Boolean): Pair<String, Boolean> =
            "include_angled_steps" to includeAngledSteps

        /**
         * Countries are joined with a comma and a space, unlike the flows list. An empty list
         * gives an empty string.
         */
        private fun supportedCountriesEntry(supportedCountries: List<CountryNetworkModel>): Pair<String, String> =
            "supported_countries" to supportedCountries.joinToString(", ") { it.issuingCountry }
    }
}
