package com.welrora.sdk.internal

import kotlinx.coroutines.delay

/**
 * [Coordinator] that waits [delayTimeMillis] ms and then returns the preconfigured [result] for
 * any selfie.
 */
internal class DelayedCoordinator(
    private val result: kotlin.Result<Coordinator.Result>,
    private val delayTimeMillis: Long = 1000L,
) : Coordinator {

    override suspend fun upload(request: Coordinator.Request): kotlin.Result<Coordinator.Result> {
        delay(delayTimeMillis)
        return result
    }
}
