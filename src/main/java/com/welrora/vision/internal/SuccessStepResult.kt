package com.welrora.vision.internal

import com.welrora.vision.ScannerImage

/**
 * A step result with the image only.
 */
data class SuccessStepResult(override val image: ScannerImage) : StepResult
