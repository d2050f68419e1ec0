package com.welrora.vision.internal

import com.welrora.core.internal.Try
import com.welrora.vision.internal.domain.DocumentTimeout
import java.util.concurrent.TimeoutException

/**
 * The step timeout of a scan: once no step has been taken for its duration since the scan started
 * or the last step was taken or answered, the frame's attempt fails with TimeoutException.
 */
internal class ScannerTimeoutConsumer(private val timeout: DocumentTimeout) {
    fun reset() = timeout.reset()

    fun process(result: Try<StepResult>): Try<StepResult> = when {
        result.isSuccess -> result.also { reset() }
        timeout.isExpired() -> Result.failure(TimeoutException())
        else -> result
    }
}
