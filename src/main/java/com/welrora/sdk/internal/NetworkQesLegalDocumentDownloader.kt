/*
 * Downloads a legal document with a GET request using PDF headers, writes the body through
 * fileWriter and returns the stored file's path. Any transport failure is mapped by toWorkerError,
 * and server-error responses become ConnectionError. Other unsuccessful statuses become a message
 * keyed by status code, and write failures become a fileWriteError message.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.internal.QesError2.WorkerError
import java.io.IOException

internal class NetworkQesLegalDocumentDownloader(
    private val networkService: ProductRequestService,
    private val fileWriter: Backoff,
) : LegalDocumentDownloader {

    override suspend fun downloadLegalDocument(input: LegalDocumentDownloader.DownloadInput): Result<LegalDocumentResult> {
        val response: NetworkResponse = networkService.submit(
            NetworkRequests.Default(
                alias = "download_legal_document",
                path = input.path,
                headers = pdfHeaders(),
                method = NetworkRequests.HttpMethod.GET
            )
        ).getOrElse {
            return Result.failure(it.toWorkerError())
        }

        if (!response.isSuccessful) {
            if (response.isServerError) {
                return Result.failure(WorkerError.ConnectionError)
            } else {
                // For example, a 404 response yields "NetworkQesDownloadLegalDocumentWorker.404".
                return Result.failure(WorkerError.QesErrorMessage("NetworkQesDownloadLegalDocumentWorker.${response.statusCode}"))
            }
        }

        try {
            // The returned name, not input.fileName, becomes the result path. Only IOException is
            // caught, so any other write exception propagates to the caller.
            val fileName = fileWriter.writeFile(
                fileName = input.fileName,
                bytes = response.contentBytes,
            )
            return Result.success(LegalDocumentResult(path = fileName))
        } catch (e: IOException) {
            return Result.failure(WorkerError.QesErrorMessage("NetworkQesDownloadLegalDocumentWorker.fileWriteError"))
        }
    }

}
