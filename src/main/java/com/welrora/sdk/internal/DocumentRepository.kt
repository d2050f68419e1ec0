package com.welrora.sdk.internal

import java.util.Date

/**
 * Holds the details, issuing country, number and dates of the document
 * collected during the document flow.
 */
internal interface DocumentRepository {

    val documentDetails: DocumentDetails?
    val documentIssuingCountry: CountryItem?

    fun shouldSkipNfc(): Boolean
    val isComplete2: Boolean

    fun isDocumentNumberValid(): Boolean
    fun isDocumentNotExpired(): Boolean
    val isOfMinimumAge: Boolean

    var documentNumber: String?
    /**
     * Both dates are nullable, so callers must handle a missing expiry or birth date.
     */
    var expirationDate: Date?
    var birthDate: Date?

    /**
     * Set once the document details screen has been shown for the current scan.
     */
    var isConfirmed: Boolean
}
