package com.welrora.vision.selfie

import android.graphics.Rect

/**
 * What the selfie scanner reads from its host: its configuration and, in screen coordinates, the
 * area where the face is expected.
 */
interface SelfieScannerDataSource {
    val config: SelfieScannerConfig

    val faceDetectionArea: Rect
}
