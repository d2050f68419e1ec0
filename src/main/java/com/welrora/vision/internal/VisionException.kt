package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerStepWarning

/**
 * Failures of the scanning pipeline. Warning carries warnings for the user rather than a fault.
 */
sealed class VisionException : Exception() {
    object ModelsNotDownloaded : VisionException()

    object PlayServicesNotAvailable : VisionException()

    data class Warning(val warnings: List<DocumentScannerStepWarning>) : VisionException()

    data class RecordingFailedException(val errorCode: ErrorCode) : VisionException()
}
