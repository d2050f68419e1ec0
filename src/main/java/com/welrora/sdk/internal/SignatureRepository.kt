/*
 * Contract for a suspending fetch of signature details for a SignatureDetailsSource.Input,
 * returned as a Result. The output holds a masked phone number, mutable lists of documents to sign
 * with id and file name, and legal documents with id, display name, version and url.
 */
package com.welrora.sdk.internal

internal interface SignatureRepository {
    suspend fun fetchSignatureDetails(input: SignatureDetailsSource.Input): Result<Output>

    data class Output(val signatureDetails: SignatureDetails) {
        data class SignatureDetails(
            val maskedPhoneNumber: String,
            val signDocuments: MutableList<SignDocumentDetails>,
            val legalDocuments: MutableList<LegalDocumentDetails>,
        ) {
            data class SignDocumentDetails(val id: String, val fileName: String)
            data class LegalDocumentDetails(
                val id: String,
                val displayName: String,
                val version: Int,
                val url: String,
            )
        }
    }
}
