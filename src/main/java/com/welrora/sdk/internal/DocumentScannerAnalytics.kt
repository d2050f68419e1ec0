/*
 * Turns document scanner events into named info entries for AnalyticsLogger. track maps each Event
 * case to a fixed event name and hands it to log, which builds the attribute map with
 * document_type first and then any pairs for that event. The four step events add one step pair
 * made by stepPair, and Error adds its message under orca_error. The object events add nothing
 * beyond document_type.
 */
package com.welrora.sdk.internal

import com.welrora.vision.document.DocumentScannerStep

/**
 * Logs what happens on the document scanner screen. Every event carries the scanned document type,
 * read from the scanner config when the event is logged.
 */
internal class DocumentScannerAnalytics(
    private val configProvider: DocumentScannerConfigProvider,
) : AnalyticsSink<DocumentScannerAnalytics.Event> {

    /**
     * Object cases carry no data, while the step cases and Error each carry the one value their
     * log entry needs.
     */
    sealed interface Event : AnalyticsSink.AnalyticsEvent {
        object ScannerStarted : Event
        object StartCapture : Event
        object CaptureStarted : Event
        object PopupDismissed : Event
        object PermissionRequested : Event
        object PermissionGranted : Event
        object PermissionDenied : Event
        data class NextStep(val step: DocumentScannerStep) : Event
        data class ResetStep(val step: DocumentScannerStep) : Event
        data class SkipStep(val step: DocumentScannerStep) : Event
        data class ImageCaptured(val step: DocumentScannerStep) : Event
        data class Error(val message: String) : Event
    }

    /**
     * This is a when expression over a sealed interface, so a new Event case with no branch here
     * stops the build.
     */
    override fun track(event: Event) = when (event) {
        Event.ScannerStarted -> log("orca_document_scanner_started")
        Event.StartCapture -> log("orca_document_scanner_start_capture")
        Event.CaptureStarted -> log("orca_document_scanner_capture_started")
        Event.PopupDismissed -> log("orca_document_scanner_popup_dismissed")
        Event.PermissionRequested -> log("orca_document_scanner_permission_requested")
        Event.PermissionGranted -> log("orca_document_scanner_permission_granted")
        Event.PermissionDenied -> log("orca_document_scanner_permission_denied")
        is Event.NextStep -> log("orca_document_scanner_next_step", event.step.stepPair())
        is Event.ResetStep -> log("orca_document_scanner_reset_step", event.step.stepPair())
        is Event.SkipStep -> log("orca_document_scanner_skip_step", event.step.stepPair())
        is Event.ImageCaptured -> log("orca_document_scanner_image_captured", event.step.stepPair())
        is Event.Error -> log("orca_document_scanner_error", "orca_error" to event.message)
    }

    /**
     * The config is read again on every call, not cached. Because document_type is put before the
     * spread pairs, an event pair with the same key would replace it.
     */
    private fun log(eventName: String, vararg attributes: Pair<String, Any>) =
        AnalyticsLogger.logInfo(
            eventName = eventName,
            attributes = mapOf(
                "document_type" to configProvider.getScannerConfig().type.toLowerName(),
                *attributes,
            ),
        )

    /**
     * For example, the tilted back side of the second step gives "step" to "1_back_angled".
     */
    private fun DocumentScannerStep.stepPair() =
        "step" to "${index}_${fileSide.name.lowercase()}" + if (isAngled) "_angled" else ""
}
