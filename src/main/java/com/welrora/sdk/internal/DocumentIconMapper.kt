/*
 * Maps each supported DocumentType to an Int looked up through a Context extension. Because it
 * implements (DocumentType) -> Int, it can be passed anywhere such a function is expected.
 */
package com.welrora.sdk.internal

import android.content.Context

import com.welrora.core.DocumentType

internal class DocumentIconMapper(private val context: Context) : (DocumentType) -> Int {

    override fun invoke(documentType: DocumentType): Int {
        return when (documentType) {
            DocumentType.PASSPORT -> context.getPassportVideo()
            DocumentType.ID_CARD -> context.getIdCardVideo()
            // Both driver's license variants share one lookup. Any other type throws
            // IllegalStateException.
            DocumentType.DRIVERS_LICENSE, DocumentType.DUTCH_DRIVERS_LICENSE -> context.getDriversLicenseVideo()
            DocumentType.RESIDENCE_PERMIT -> context.getResidencePermitVideo()
            else -> throw IllegalStateException("NFC scanner was instantiated with unsupported document type")
        }
    }
}
