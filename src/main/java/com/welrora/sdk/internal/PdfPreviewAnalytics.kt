/*
 * Each preview event turns into exactly one AnalyticsLogger.logInfo call with a fixed event name.
 * Of the five events, only Tracked carries data.
 */
package com.welrora.sdk.internal

/**
 * Logs the events of the PDF preview of the signing flow.
 */
class PdfPreviewAnalytics : AnalyticsSink<PdfPreviewAnalytics.Event> {

    sealed interface Event : AnalyticsSink.AnalyticsEvent {
        object BackClicked : Event
        object ShareSelfieClicked : Event
        object DownloadClicked : Event
        object ShareFileClicked : Event
        /**
         * Its attributes go to the logger unchanged, always under the one name
         * orca_pdf_preview_event.
         */
        data class Tracked(val attributes: Map<String, Any>) : Event
    }

    override fun track(event: Event) {
        when (event) {
            is Event.BackClicked -> AnalyticsLogger.logInfo("orca_pdf_preview_action_back")
            is Event.ShareSelfieClicked -> AnalyticsLogger.logInfo("orca_pdf_preview_shown")
            is Event.DownloadClicked -> AnalyticsLogger.logInfo("orca_pdf_preview_action_download")
            is Event.ShareFileClicked -> AnalyticsLogger.logInfo("orca_pdf_preview_action_share")
            is Event.Tracked -> AnalyticsLogger.logInfo("orca_pdf_preview_event", event.attributes)
        }
    }
}
