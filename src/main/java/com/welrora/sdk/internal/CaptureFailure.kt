/*
 * A sealed set of capture errors that can be thrown, since the base type is BaseException.
 * Scanner, permission and post-processing cases each wrap their source value and print it through
 * a short custom toString. UnknownFailure is one shared instance.
 */
package com.welrora.sdk.internal

import com.welrora.vision.document.DocumentScannerError
import com.welrora.vision.document.DocumentValidationError

internal sealed class CaptureFailure(message: String? = null, cause: Throwable? = null) : BaseException(message, cause) {
    data class ScannerFailure(val scannerError: DocumentScannerError) : CaptureFailure() {
        override fun toString(): String = "Scanner(scannerError=$scannerError)"
    }
    data class PermissionsFailure(val permissions: List<String>) : CaptureFailure() {
        override fun toString(): String = "Permissions(permissions=$permissions)"
    }
    data class PostProcessingFailure(val documentValidationError: DocumentValidationError) : CaptureFailure() {
        override fun toString(): String = "PostProcessing(documentValidationError=$documentValidationError)"
    }
    object UnknownFailure : CaptureFailure()
    class GenericFailure protected constructor() : CaptureFailure(null, null) {
        /**
         * message and cause are mutable here and can be set after creation, while the values
         * passed up to BaseException are null.
         */
        override var message: String? = null
        override var cause: Throwable? = null

        companion object {
            internal const val CODE = 8
        }
    }
}
