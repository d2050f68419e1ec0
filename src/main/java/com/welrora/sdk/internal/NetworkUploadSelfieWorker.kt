/*
 * Works in two steps, in order: a multipart upload of the compressed selfie, then a poll through
 * pollStatusWorker until the signature reaches one of three statuses. The poll runs only after the
 * upload succeeds.
 */
package com.welrora.sdk.internal

import android.graphics.Bitmap
import com.welrora.sdk.internal.SignatureStatusService.SignatureStatus
import java.io.ByteArrayOutputStream

/**
 * Uploads the selfie as a JPEG part, then waits until the server asks for the user's consent.
 */
internal class NetworkUploadSelfieWorker(
    private val networkService: ProductRequestService,
    private val pollStatusWorker: Cache,
) : Coordinator {

    override suspend fun upload(request: Coordinator.Request): Result<Coordinator.Result> {
        // Compresses the bitmap in memory at JPEG quality 90 out of 100.
        val jpeg = ByteArrayOutputStream().also { request.image.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Sends a single part keyed selfie, as file selfie.jpg with image headers.
        val response = networkService.submit(
            NetworkRequests.Multipart(
                alias = "upload_selfie",
                path = "/v1/onboarding/signatures/${request.signatureId}/selfie",
                headers = jsonHeaders(),
                body = listOf(
                    NetworkRequests.Multipart.BodyPart(
                        key = "selfie",
                        value = RequestBody(jpeg.toByteArray()),
                        headers = imageHeaders().withContentDisposition("selfie.jpg"),
                    )
                ),
            )
        ).getOrElse { return Result.failure(it.toWorkerError()) }
        // An upload error returns here, before any polling.
        if (!response.isSuccessful) return Result.failure(response.toWorkerFailure("NetworkQesUploadSelfieWorker"))
        // A failed poll is returned unchanged, without toWorkerError.
        val status = pollStatusWorker.poll(
            Cache.Request(request.signatureId, setOf(SignatureStatus.USER_CONSENT_REQUIRED, SignatureStatus.REJECTED, SignatureStatus.ERROR))
        ).getOrElse { return Result.failure(it) }.status
        // Only USER_CONSENT_REQUIRED gives Success. Any other status, such as REJECTED or ERROR,
        // gives Rejected.
        return Result.success(
            if (status == SignatureStatus.USER_CONSENT_REQUIRED) Coordinator.Result.Success else Coordinator.Result.Rejected
        )
    }
}
