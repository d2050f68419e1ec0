/*
 * Parses the JSON config into a CCR configuration, starts the CCR flow on the given activity, and
 * reports the outcome once the completion block fires. Conversion to JSON runs in a coroutine from
 * getCoroutineScope(activity). The output goes to onSuccess, and a JsonError from conversion is
 * serialized for onFailure.
 */
package com.welrora.adapters.ccr

import android.app.Activity
import com.welrora.adapters.common.Bridge
import com.welrora.orca.ccr.CcrCompletionBlock
import com.welrora.orca.ccr.CcrResult
import com.welrora.scanners.config.orca.ccr.CcrLauncherImpl
import com.welrora.scanners.config.orca.common.JsonError
import kotlinx.coroutines.launch

public class CcrBridge : Bridge {
    override suspend fun launch(
        activity: Activity,
        configJson: String,
        onSuccess: (successJson: String) -> Unit,
        onFailure: (failureJson: String) -> Unit,
    ) {
        val inputProcessor = CcrInputProcessorImpl()
        val ccrLauncher = CcrLauncherImpl()
        val ccrConfig = inputProcessor.fromJson(configJson)

        ccrLauncher.launch(activity, ccrConfig, completionBlock = object : CcrCompletionBlock {
            override fun onResult(result: Result<CcrResult>) {
                getCoroutineScope(activity).launch {
                    try {
                        val outputProcessor = CcrOutputProcessorImpl(activity)
                        val cameraResultJson = outputProcessor.handle(result)
                        onSuccess(cameraResultJson)
                    } catch (error: JsonError) {
                        onFailure(error.toFailJson().toString())
                    }
                }
            }
        })
    }
}
