package com.welrora.scanners.config

import com.welrora.adapters.common.DateFormat
import com.welrora.core.CountryNetworkModel
import com.welrora.core.DocumentType

/**
 * Document types are named as in the configuration ("passport", "idCard", …); a document of
 * another type is left out. nfcIssueDate is a date like "2019-08-02".
 */
fun SupportedCountryInfo.toCountryNetworkModel(): CountryNetworkModel = CountryNetworkModel(
    issuingCountry = issuingCountry,
    idDocuments = idDocument.mapNotNull { document ->
        document.type.toDocumentType()?.let { type ->
            CountryNetworkModel.IdDocumentNetworkModel(
                type = type,
                nationalities = document.nationalities,
                nfcIssueDate = document.nfcIssueDate?.let { DateFormat.SHORT.fromDateFormat(it) },
                validityPeriod = document.validityPeriod
            )
        }
    }
)

/**
 * Matching is exact and case-sensitive, so "Passport" or "id_card" gives null and that document is
 * dropped.
 */
private fun String.toDocumentType(): DocumentType? = when (this) {
    "passport" -> DocumentType.PASSPORT
    "idCard" -> DocumentType.ID_CARD
    "frenchIdCard" -> DocumentType.FRENCH_ID_CARD
    "paperId" -> DocumentType.PAPER_ID
    "driversLicense" -> DocumentType.DRIVERS_LICENSE
    "dutchDriversLicense" -> DocumentType.DUTCH_DRIVERS_LICENSE
    "residencePermit" -> DocumentType.RESIDENCE_PERMIT
    else -> null
}
