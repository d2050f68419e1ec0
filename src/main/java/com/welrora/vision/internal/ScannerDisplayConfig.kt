package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerConfig

/**
 * How a scanner shows itself: the debug overlay, whether it starts on its own, and whether it
 * uses the front (selfie) camera.
 */
data class ScannerDisplayConfig(
    val debugModeEnabled: Boolean,
    val shouldStartAutomatically: Boolean,
    val frontCamera: Boolean
) {
    companion object {
        fun initFrom(config: DocumentScannerConfig, shouldStartAutomatically: Boolean) =
            ScannerDisplayConfig(config.debugModeEnabled, shouldStartAutomatically, frontCamera = false)
    }
}
