/*
 * Declares a suspend lookup that takes a signature id. It returns, wrapped in Result, the masked
 * phone number, the documents to sign and the legal documents.
 */
package com.welrora.sdk.internal

interface SignatureDetailsSource {

    suspend fun execute(input: Input): Result<Output>

    data class Input(
        val signatureId: String
    )

    data class Output(
        val signatureDetails: SignatureDetails
    ) {
        data class SignatureDetails(
            val maskedPhoneNumber: String,
            val signDocuments: List<SignDocument>,
            val legalDocuments: List<LegalDocument>
        ) {
            data class SignDocument(
                val id: String,
                val name: String,
                val filePath: String
            )

            /**
             * A legal document has the same fields as a SignDocument, plus a url and an integer
             * version.
             */
            data class LegalDocument(
                val id: String,
                val name: String,
                val filePath: String,
                val url: String,
                val version: Int
            )
        }
    }
}
