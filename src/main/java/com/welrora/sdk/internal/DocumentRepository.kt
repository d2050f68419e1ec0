package com.welrora.sdk.internal

import java.util.Date

/**
 * Holds the details, issuing country, number and dates of the document
 * collected during the document flow.
 */
internal interface DocumentRepository {

    val documentDetails: DocumentDetails?
    val documentIssuingCountry: CountryItem?

    fun isValid(): Boolean
    fun isCancelled(): Boolean
    fun isExpired(): Boolean
    fun isSubmitted(): Boolean

    fun isComplete2(): Boolean
    fun isComplete3(): Boolean

    /**
     * Unlike the dates, the document number is never null.
     */
    var documentNumber: String
    /**
     * Both dates are nullable, so callers must handle a missing issue or expiry date.
     */
    var issueDate: Date?
    var expiryDate: Date?

    fun setVerified(verified: Boolean)
}
