package com.welrora.sdk.internal

import com.welrora.sdk.internal.SignatureStatusService.SignatureStatusInput
import com.welrora.sdk.internal.SignatureStatusService.SignatureStatusOutput
import kotlinx.coroutines.delay

/**
 * [Cache] that asks [statusService] every [intervalMillis] up to [maxAttempts] times; a status
 * request failure ends the polling with that failure.
 */
internal class StatusPollingWorker(
    private val statusService: SignatureStatusService,
    private val intervalMillis: Long = 1000,
    private val maxAttempts: Int = 30,
) : Cache {
    override suspend fun poll(request: Cache.Request): Result<SignatureStatusOutput> {
        repeat(maxAttempts) { attempt ->
            val output = statusService.requestStatus(SignatureStatusInput(request.signatureId))
                .getOrElse { return Result.failure(it) }
            if (output.status in request.statuses) return Result.success(output)
            if (attempt < maxAttempts - 1) delay(intervalMillis)
        }
        return Result.failure(QesError2.WorkerError.QesErrorMessage("StatusPollingWorker.timeout"))
    }
}
