package com.welrora.vision.internal

import com.welrora.vision.ScannerImage

/**
 * What a step gives when it succeeds: at least the captured image.
 */
interface StepResult {
    val image: ScannerImage
}
