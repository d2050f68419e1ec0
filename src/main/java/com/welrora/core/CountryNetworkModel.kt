package com.welrora.core

import java.util.Date

/**
 * An issuing country and the documents it issues that the SDK accepts.
 */
data class CountryNetworkModel(
    val issuingCountry: String,
    val idDocuments: List<IdDocumentNetworkModel>?
) {
    /**
     * One accepted document type; nationalities lists the holders' nationalities (alpha-3) it is
     * accepted for. nfcIssueDate is the first issue date with a chip, validityPeriod the years it
     * stays valid.
     */
    data class IdDocumentNetworkModel(
        val type: DocumentType,
        val nationalities: List<String>,
        val nfcIssueDate: Date? = null,
        val validityPeriod: Int? = null
    )
}
