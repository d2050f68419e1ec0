/*
 * Stateless KYC checks; the public @JvmStatic entry points only delegate to private helpers.
 */
package com.welrora.sdk.internal

import com.welrora.core.DocumentType
import com.welrora.kyc.KycInfo

internal object KycValidator {

    @JvmStatic
    fun isTaxInfoValid(info: KycInfo): Boolean {
        return taxInfoHasNoErrors(info)
    }

    private fun needsDocumentCheck(
        documentIssuingCountry: String?,
        taxationCountry: String?,
        scannedDocumentType: DocumentType
    ): Boolean {
        // A check is required when issuing and taxation countries differ (two nulls count as
        // equal) or the type is passport, driver's license or paper ID.
        return documentIssuingCountry != taxationCountry ||
            scannedDocumentType in setOf(
            DocumentType.PASSPORT,
            DocumentType.DRIVERS_LICENSE,
            DocumentType.PAPER_ID
        )
    }

    @JvmStatic
    fun isDocumentCheckRequired(
        documentIssuingCountry: String?,
        taxationCountry: String?,
        scannedDocumentType: DocumentType
    ): Boolean =
        needsDocumentCheck(documentIssuingCountry, taxationCountry, scannedDocumentType)

    private fun taxInfoHasNoErrors(info: KycInfo): Boolean {
        val errors = info.taxInfo?.validate()
        // Missing tax info yields null errors, which counts as invalid.
        return errors?.isEmpty() == true
    }

}
