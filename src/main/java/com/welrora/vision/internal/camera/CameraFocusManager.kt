/*
 * Keeps the camera focused by triggering auto focus every three seconds on a coroutine, from start
 * until stop.
 */
package com.welrora.vision.internal.camera

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Keeps the camera in focus while scanning by triggering auto focus at a fixed interval.
 */
class CameraFocusManager(
    private val cameraController: CameraController,
    private val coroutineContext: CoroutineContext
) {
    private var job: Job? = null

    fun start() {
        // A second start while the loop is running is ignored, so only one loop ever exists.
        if (job != null) return
        job = CoroutineScope(coroutineContext).launch {
            while (isActive) {
                // The delay comes first, so the first trigger happens three seconds after start.
                delay(FOCUS_INTERVAL_MS)
                cameraController.triggerAutoFocus()
            }
        }
    }

    fun stop() {
        job?.cancel()
        // Clearing the job allows a later start to launch a new loop.
        job = null
    }

    private companion object {
        const val FOCUS_INTERVAL_MS = 3000L
    }
}
