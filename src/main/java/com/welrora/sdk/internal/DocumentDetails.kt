/*
 * Builds the document list for one issuing country from the supported-country network models,
 * deriving an NFC expiry date for documents that carry an NFC issue date.
 */
package com.welrora.sdk.internal

import com.welrora.core.CountryNetworkModel
import com.welrora.core.DocumentType
import java.util.Calendar
import java.util.Date

/**
 * @suppress
 */
data class DocumentDetails(
    val type: DocumentType,
    val nationalities: List<String>,
    val nfcExpiryDate: Date?,
    val isSupported: Boolean
) {
    companion object {
        fun detailsFor(
            issuingCountry: CountryItem,
            supportedCountries: List<CountryNetworkModel>
        ): List<DocumentDetails> {
            // The country is matched on alpha3; no match or null idDocuments gives an empty list,
            // never null.
            return supportedCountries
                .find { it.issuingCountry == issuingCountry.alpha3 }
                ?.idDocuments
                ?.map { document ->
                    val expiryDate = document.nfcIssueDate?.let { issueDate ->
                        val yearsValid = document.validityPeriod ?: 10
                        // Expiry is the issue date plus validityPeriod years: an issue in year N
                        // with a period of 5 expires in year N+5, and with no period in year N+10.
                        val calendar = Calendar.getInstance()
                        calendar.time = issueDate
                        calendar.add(Calendar.YEAR, yearsValid)
                        calendar.time
                    }
                    // A document counts as supported only when it lists at least one nationality.
                    DocumentDetails(
                        type = document.type,
                        nationalities = document.nationalities,
                        nfcExpiryDate = expiryDate,
                        isSupported = document.nationalities.isNotEmpty()
                    )
                } ?: emptyList()
        }
    }
}
