package com.welrora.sdk.internal

/**
 * Downloads one legal document (its server [DownloadInput.path]) into a local file.
 */
internal interface LegalDocumentDownloader {
    suspend fun downloadLegalDocument(input: DownloadInput): Result<LegalDocumentResult>

    data class DownloadInput(val path: String, val fileName: String)
}

/** [path] is the path of the written file. */
internal data class LegalDocumentResult(val path: String)
