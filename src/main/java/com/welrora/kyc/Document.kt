package com.welrora.kyc

import com.welrora.core.DocumentType
import com.welrora.core.Validatable
import com.welrora.core.VideoRecording
import com.welrora.kyc.internal.DefaultVideoRecordingValidator
import java.util.Date

/**
 * The primary identity document: what was read from it, its images, the video of its scan and the
 * data of its chip.
 */
data class Document @JvmOverloads constructor(
    var type: DocumentType? = null,
    var number: String? = null,
    var issueDate: Date? = null,
    var expirationDate: Date? = null,
    var images: List<Attachment.Document>? = null,
    var videoRecording: VideoRecording? = null,
    var nfc: Attachment.Nfc? = null,
) : Validatable<DocumentValidationError> {

    override fun validate(): List<DocumentValidationError> {

        val errors = mutableListOf<DocumentValidationError>()

        if (type == null)
            errors.add(DocumentValidationError.INVALID_TYPE)

        if (number.isNullOrBlank())
            errors.add(DocumentValidationError.INVALID_NUMBER)

        // Only a recording that is present is checked; its file is read for the duration.
        videoRecording?.let { recording ->
            val validator = DefaultVideoRecordingValidator()
            if (!validator.hasValidLocation(recording))
                errors.add(DocumentValidationError.INVALID_VIDEO_LOCATION)
            if (!validator.hasValidDuration(recording))
                errors.add(DocumentValidationError.INVALID_VIDEO_DURATION)
        }

        return errors
    }
}
