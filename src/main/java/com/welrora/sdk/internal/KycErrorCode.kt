/*
 * Deprecated set of KYC rejection reasons, where each constant exposes a key/value pair whose key
 * is the fixed string orca_error.
 */
package com.welrora.sdk.internal

@Deprecated(
    message = "This is a part of old builder which is now deprecated. Please use the new one.",
    replaceWith = ReplaceWith("KycError", "com.welrora.orca.kyc.KycError")
)
enum class KycErrorCode {
    PERSON_NOT_ADULT,
    NATIONALITY_NOT_SUPPORTED,
    ISSUING_COUNTRY_NOT_SUPPORTED,
    DOCUMENT_EXPIRED,
    DOCUMENT_TYPE_NOT_SUPPORTED,
    DOCUMENT_TYPE_INVALID;

    /**
     * The pair is built once for each constant when the enum initialises, so errorPair returns
     * this same Pair object on every call.
     */
    private val orcaError: Pair<String, String> = "orca_error" to this.toLowerName()

    val errorPair: Pair<String, String> get() = orcaError
}
