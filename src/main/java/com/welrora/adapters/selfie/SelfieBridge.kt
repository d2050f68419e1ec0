/*
 * Runs the selfie product through the common Bridge entry point. configJson is parsed into a
 * SelfieConfig before the launcher starts. When the completion block fires, the result is
 * converted to JSON inside a coroutine, and the outcome goes to onSuccess, or to onFailure as fail
 * JSON.
 */
package com.welrora.adapters.selfie

import android.app.Activity
import com.welrora.adapters.common.Bridge
import com.welrora.orca.selfie.SelfieCompletionBlock
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.selfie.SelfieLauncherImpl
import com.welrora.vision.selfie.SelfieScannerResult
import kotlinx.coroutines.launch

class SelfieBridge : Bridge {
    override suspend fun launch(
        activity: Activity,
        configJson: String,
        onSuccess: (outputJson: String) -> Unit,
        onFailure: (failJson: String) -> Unit
    ) {
        // A malformed config throws here, to the caller of launch, before anything starts; neither
        // callback runs.
        val config = SelfieInputProcessorImpl().fromJson(configJson)

        SelfieLauncherImpl().launch(
            activity,
            config,
            object : SelfieCompletionBlock {
                override fun onResult(result: Result<SelfieScannerResult>) {
                    // onResult is not a suspend function, so the conversion work is launched on
                    // the scope obtained for the activity.
                    getCoroutineScope(activity).launch {
                        try {
                            val outputJson = SelfieOutputProcessorImpl(activity).handle(result)
                            onSuccess(outputJson)
                        } catch (error: JsonError) {
                            onFailure(error.toFailJson().toString())
                        }
                    }
                }
            }
        )
    }
}
