/*
 * Runs the KYC flow for the plugin. It reads the configuration, launches the flow, and turns the
 * flow's result into output or fail JSON in a coroutine started for the activity.
 */
package com.welrora.adapters.kyc

import android.app.Activity
import com.welrora.adapters.common.Bridge
import com.welrora.kyc.KycInfo
import com.welrora.orca.kyc.KycCompletionBlock
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.kyc.OrcaLauncher
import kotlinx.coroutines.launch

class KycBridge : Bridge {
    override suspend fun launch(
        activity: Activity,
        configJson: String,
        onSuccess: (outputJson: String) -> Unit,
        onFailure: (failJson: String) -> Unit
    ) {
        // A configuration that cannot be read throws before anything is launched.
        val config = KycInputProcessor.fromJson(configJson)

        OrcaLauncher.launch(activity, config, object : KycCompletionBlock {
            // The completion block is untyped; the KYC flow ends with a Result of the KycInfo.
            @Suppress("UNCHECKED_CAST")
            override fun onResult(result: Any?) {
                getCoroutineScope(activity).launch {
                    try {
                        // By the time onSuccess runs, a successful handle has already stored the
                        // KycInfo in KycResultHolder. Only a JsonError reaches onFailure.
                        val outputJson = KycOutputProcessorImpl(activity).handle(result as Result<KycInfo>)
                        onSuccess(outputJson)
                    } catch (error: JsonError) {
                        onFailure(error.toFailJson().toString())
                    }
                }
            }
        })
    }
}
