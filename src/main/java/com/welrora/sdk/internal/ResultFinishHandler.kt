/*
 * Hands a result to the repository callback, clears the analytics event and product origins,
 * restores the uncaught-exception handler, and then finishes the activity.
 */
package com.welrora.sdk.internal

import com.welrora.analytics.FourthlineAnalytics

internal class ResultFinishHandler(
    private val resultRepository: ResultCallback<Result<NfcResult>>,
    private val finishOrcaActivity: () -> Unit
) : ResultCallback2 {

    override fun onResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        resultRepository.onResult(result as Result<NfcResult>)

        FourthlineAnalytics.analytics?.let {
            it.setEventOrigin(null)
            it.setProductOrigin(null)
        }
        UncaughtHandlerRestorer.restore()
        // The activity finishes only after every cleanup step has run.
        finishOrcaActivity()
    }
}
