/*
 * Runs the document product for the plugin. It reads the configuration, launches the scanner, and
 * turns the scanner's result into output or fail JSON inside a coroutine started for the activity.
 */
package com.welrora.adapters.document

import android.app.Activity
import com.welrora.adapters.common.Bridge
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.document.DocumentLauncher
import kotlinx.coroutines.launch

class DocumentBridge : Bridge {
    override suspend fun launch(
        activity: Activity,
        configJson: String,
        onSuccess: (outputJson: String) -> Unit,
        onFailure: (failJson: String) -> Unit
    ) {
        // A configuration that cannot be read throws out of launch before the scanner starts, and
        // neither callback runs.
        val config = DocumentInputProcessorImpl().fromJson(configJson)

        DocumentLauncher.launch(activity, config) { result ->
            getCoroutineScope(activity).launch {
                // Only a JsonError reaches onFailure, as its toFailJson text.
                try {
                    val outputJson = DocumentOutputProcessorImpl(activity).handle(result)
                    onSuccess(outputJson)
                } catch (error: JsonError) {
                    onFailure(error.toFailJson().toString())
                }
            }
        }
    }
}
