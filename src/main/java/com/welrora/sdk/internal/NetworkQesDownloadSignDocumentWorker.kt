/*
 * Builds a GET request that carries the signature and document ids in its path and submits it
 * through the service. A transport failure ends the call early. Otherwise the response is
 * classified, and the body bytes of a successful response are written under input.fileName. The
 * value returned by the writer is wrapped as the DownloadedDocument.
 */
package com.welrora.sdk.internal

import java.io.IOException

/**
 * [QesDownloadSignDocumentWorker] that downloads a document to sign through [ProductRequestService]
 * and stores its bytes via [fileWriter]. Failure modes:
 *   - network failures are mapped by [toWorkerError].
 *   - [QesError2.WorkerError.ConnectionError] when the response matches [isServerError].
 *   - [QesError2.WorkerError.QesErrorMessage] for any other unsuccessful response or when the
 *     local file write fails.
 */
internal class NetworkQesDownloadSignDocumentWorker(
    private val networkService: ProductRequestService,
    private val fileWriter: Backoff,
) : QesDownloadSignDocumentWorker {

    override suspend fun downloadDocumentToSign(
        input: QesDownloadSignDocumentWorker.SigningRequest,
    ): Result<DownloadedDocument> {
        // Both ids are placed into the path as they are, e.g. signatureId 7 and documentId 3 give
        // /v1/onboarding/signatures/7/documentsToSign/3.
        val request = NetworkRequests.Default(
            alias = "download_document_to_sign",
            path = "/v1/onboarding/signatures/${input.signatureId}/documentsToSign/${input.documentId}",
            headers = pdfHeaders(),
            method = NetworkRequests.HttpMethod.GET,
        )

        val response = networkService.submit(request)
        // The return inside let exits the whole function, so the getOrThrow below runs only on a
        // successful Result and cannot throw.
        response.exceptionOrNull()?.let { throwable ->
            return Result.failure(throwable.toWorkerError())
        }

        val networkResponse = response.getOrThrow()
        return when {
            networkResponse.isSuccessful -> {
                // Only an IOException from the writer becomes an error result; any other exception
                // propagates to the caller.
                try {
                    val sourceUri = fileWriter.writeFile(
                        fileName = input.fileName,
                        bytes = networkResponse.contentBytes,
                    )
                    // fileName holds whatever writeFile returned, not necessarily input.fileName.
                    Result.success(DownloadedDocument(fileName = sourceUri))
                } catch (error: IOException) {
                    Result.failure(
                        QesError2.WorkerError.QesErrorMessage(
                            "NetworkQesDownloadSignDocumentWorker.fileWriteError"))
                }
            }
            // Reached only when isSuccessful is false, because when takes the first matching
            // branch.
            networkResponse.isServerError -> {
                Result.failure(QesError2.WorkerError.ConnectionError)
            }
            else -> {
                // The status code becomes part of the message key, e.g. 404 gives
                // NetworkQesDownloadSignDocumentWorker.404.
                Result.failure(
                    QesError2.WorkerError.QesErrorMessage(
                        "NetworkQesDownloadSignDocumentWorker.${networkResponse.statusCode}"))
            }
        }
    }
}
