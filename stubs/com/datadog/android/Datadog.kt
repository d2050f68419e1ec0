// Stands in for the Datadog Android SDK 1.x (not served here): its process-wide entry point. Instead
// of uploading, it sends each log to Android's log, following the tracking consent.
package com.datadog.android

import android.content.Context
import android.util.Log
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {

    private class Entry(val priority: Int, val tag: String, val text: String)

    private var configuration: Configuration? = null
    private var consent = TrackingConsent.PENDING

    /** Logs written while consent is PENDING, in order. */
    private val held = mutableListOf<Entry>()

    /**
     * Only the first call in a process takes effect; later calls are ignored.
     */
    @Synchronized
    fun initialize(
        context: Context,
        credentials: Credentials,
        configuration: Configuration,
        trackingConsent: TrackingConsent
    ) {
        if (this.configuration != null) return
        this.configuration = configuration
        consent = trackingConsent
    }

    @Synchronized
    fun isInitialized(): Boolean = configuration != null

    /**
     * GRANTED sends the held logs; NOT_GRANTED drops them.
     */
    @Synchronized
    fun setTrackingConsent(consent: TrackingConsent) {
        this.consent = consent
        if (consent == TrackingConsent.PENDING) return
        if (consent == TrackingConsent.GRANTED) held.forEach(::send)
        held.clear()
    }

    /** Called by Logger for each log: dropped unless logs are enabled and consent allows them. */
    @Synchronized
    internal fun write(priority: Int, tag: String, text: String) {
        if (configuration?.logsEnabled != true) return
        val entry = Entry(priority, tag, text)
        when (consent) {
            TrackingConsent.GRANTED -> send(entry)
            TrackingConsent.PENDING -> held += entry
            TrackingConsent.NOT_GRANTED -> Unit
        }
    }

    private fun send(entry: Entry) {
        Log.println(entry.priority, entry.tag, entry.text)
    }
}
