package com.welrora.vision.internal.domain

import com.welrora.vision.internal.OnTakeSnapshot
import com.welrora.vision.internal.ScannerEvent
import com.welrora.vision.internal.domain.repo.ScannerRepository

/**
 * Whether a manual capture was asked for: each snapshot the scanner records in its repository is
 * consumed once, by the first frame that asks.
 */
internal class TriggerPreconditionConsumer(private val repository: ScannerRepository) {
    private var consumed: ScannerEvent? = null

    fun consume(): Boolean {
        val snapshot = repository.get().lastOrNull { it is OnTakeSnapshot } ?: return false
        return (snapshot !== consumed).also { consumed = snapshot }
    }
}
