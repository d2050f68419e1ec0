/*
 * Each NFC scanner event turns into one AnalyticsLogger.logInfo call. NfcScannerViewModel sends
 * EnterScanner on retry, StepUpdate on each step and CloseAction on back.
 */
package com.welrora.sdk.internal

import com.welrora.nfc.NfcScannerStep

/**
 * Analytics of the NFC scanner screen.
 */
internal class Policy : AnalyticsSink<Policy.NfcScannerEvent> {
    sealed interface NfcScannerEvent : AnalyticsSink.AnalyticsEvent {
        object EnterScanner : NfcScannerEvent
        data class StepUpdate(val step: NfcScannerStep) : NfcScannerEvent
        object CloseAction : NfcScannerEvent
    }

    /**
     * StepUpdate logs the step's enum name in lower case under the step attribute, so CONNECTING
     * is logged as connecting.
     */
    override fun track(event: NfcScannerEvent) =
        when (event) {
            is NfcScannerEvent.EnterScanner -> AnalyticsLogger.logInfo("orca_enter_nfc_scanner_screen")
            is NfcScannerEvent.StepUpdate -> AnalyticsLogger.logInfo(
                eventName = "orca_nfc_scanner_step",
                attributes = mapOf("step" to event.step.name.lowercase()),
            )
            is NfcScannerEvent.CloseAction -> AnalyticsLogger.logInfo("orca_nfc_scanner_action_close")
        }
}
