package com.welrora.sdk.internal

import com.welrora.analytics.FourthlineAnalytics

internal class ResultFinishHandler(
    private val resultRepository: ResultRepository,
    private val finishOrcaActivity: () -> Unit
) : ResultCallbackInternal {

    override fun onResult(result: Any?) {
        // The result is stored first, before any cleanup or finishing.
        resultRepository.onResult(result)

        // Skipped when no analytics instance exists.
        FourthlineAnalytics.analytics?.let {
            it.setEventOrigin(null)
            it.setProductOrigin(null)
        }
        UncaughtHandlerRestorer.restore()
        // Finishing comes last, after cleanup.
        finishOrcaActivity()
    }
}
