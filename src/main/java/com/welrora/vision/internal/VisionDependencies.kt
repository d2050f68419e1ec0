/*
 * Groups the camera focus, media encoding, preview, analytics and debug collaborators behind one
 * interface, so that an implementation supplies them together. The view model shares the
 * SCANNER_STEP type parameter.
 */
package com.welrora.vision.internal

import com.welrora.vision.internal.camera.CameraFocusManager
import com.welrora.vision.internal.camera.encoder.MediaCodecDataSource

/**
 * One step type links the view model to the same scanner.
 */
internal interface VisionDependencies<SCANNER_STEP> {
    val cameraFocusManager: CameraFocusManager
    val mediaCodecDataSource: MediaCodecDataSource
    val visionViewModel: VisionViewModel<SCANNER_STEP>
    val visionAnalytics: VisionAnalytics
    val previewCalculator: PreviewCalculator

    /**
     * Kept beside previewCalculator for now. Uses are flagged with a warning rather than an error.
     */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Should be removed when migration to Vision View Composable is done"
    )
    val legacyPreviewCalculator: LegacyPreviewCalculator
    val debugConsumer: DebugConsumer
}
