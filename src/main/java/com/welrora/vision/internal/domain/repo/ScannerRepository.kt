package com.welrora.vision.internal.domain.repo

import com.welrora.vision.internal.ScannerEvent
import com.welrora.vision.internal.StepsSource

/**
 * The events of the running scan, in the order they happened; the video trimmer reads them.
 */
internal class ScannerRepository : StepsSource<List<ScannerEvent>> {
    private val events = mutableListOf<ScannerEvent>()

    @Synchronized
    fun add(event: ScannerEvent) {
        events += event
    }

    @Synchronized
    override fun get(): List<ScannerEvent> = events.toList()

    @Synchronized
    fun clear() = events.clear()
}
