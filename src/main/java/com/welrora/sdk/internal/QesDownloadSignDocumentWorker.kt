package com.welrora.sdk.internal

/**
 * Downloads one document to sign into a local file.
 */
internal interface QesDownloadSignDocumentWorker {
    suspend fun downloadDocumentToSign(input: SigningRequest): Result<DownloadedDocument>

    data class SigningRequest(
        val signatureId: String,
        val documentId: String,
        val fileName: String,
    )
}

/** [fileName] is the path of the written file. */
internal data class DownloadedDocument(val fileName: String)
