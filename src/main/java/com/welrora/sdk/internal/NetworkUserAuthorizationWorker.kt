/*
 * Builds the authorisation body, POSTs it, and then polls until the signature reaches
 * CONFIRMATION_REQUIRED, REJECTED or ERROR. The poll runs only after a successful POST.
 */
package com.welrora.sdk.internal

import com.welrora.sdk.internal.SignatureStatusService.SignatureStatus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Authorises the documents by their hashes and accepts the legal documents; the server then sends
 * the SMS code. Completed once the server waits for that code; Cancelled when it refuses.
 */
internal class NetworkUserAuthorizationWorker(
    private val networkService: ProductRequestService,
    private val pollStatusWorker: Cache,
) : DocumentSigner {

    override suspend fun sign(input: DocumentSigner.SignatureInput): Result<DocumentSigner.SigningOutcome> {
        // The body has the shape
        // {"documents":[{"id","hash"}…],"legalDocuments":[{"id","url","version"}…]}, with one
        // object per input entry in list order. An empty list gives an empty array.
        val body = JSONObject()
            .put("documents", JSONArray(input.authorisedDocuments.map {
                JSONObject().put("id", it.documentId).put("hash", it.documentHash)
            }))
            .put("legalDocuments", JSONArray(input.legalDocumentAccepted.map {
                JSONObject().put("id", it.id).put("url", it.url).put("version", it.version)
            }))
        // A transport failure returns at once, mapped by toWorkerError.
        val response = networkService.submit(
            NetworkRequests.Default(
                alias = "authorize_signature",
                path = "/v1/onboarding/signatures/${input.signatureId}/authorize",
                headers = jsonHeaders(),
                method = NetworkRequests.HttpMethod.POST,
                body = RequestBody(body.toString().toByteArray()),
            )
        ).getOrElse { return Result.failure(it.toWorkerError()) }
        // 422 is checked before isSuccessful. It returns Cancelled as a successful Result and
        // skips polling.
        if (response.statusCode == 422) return Result.success(DocumentSigner.SigningOutcome.Cancelled)
        // Any other unsuccessful status becomes a failure tagged with the worker name.
        if (!response.isSuccessful) return Result.failure(response.toWorkerFailure("NetworkQesUserAuthorizationWorker"))
        // A failed poll is returned unchanged.
        val status = pollStatusWorker.poll(
            Cache.Request(input.signatureId, setOf(SignatureStatus.CONFIRMATION_REQUIRED, SignatureStatus.REJECTED, SignatureStatus.ERROR))
        ).getOrElse { return Result.failure(it) }.status
        // Any status other than CONFIRMATION_REQUIRED, such as REJECTED or ERROR, gives Cancelled.
        return Result.success(
            if (status == SignatureStatus.CONFIRMATION_REQUIRED) DocumentSigner.SigningOutcome.Completed
            else DocumentSigner.SigningOutcome.Cancelled
        )
    }
}
