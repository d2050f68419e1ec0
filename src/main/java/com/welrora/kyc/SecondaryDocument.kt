package com.welrora.kyc

import com.welrora.core.DocumentType
import java.util.Date

/**
 * A supporting document, such as the TIN reference document; only its type, dates and images are
 * kept.
 */
data class SecondaryDocument @JvmOverloads constructor(
    var type: DocumentType? = null,
    var issueDate: Date? = null,
    var expirationDate: Date? = null,
    var images: List<Attachment.Document>? = null,
)
