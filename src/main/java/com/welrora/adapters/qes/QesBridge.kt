/*
 * Runs the QES flow for a JSON configuration and reports its outcome as JSON strings.
 * Configuration errors from QesInputProcessorImpl are thrown from launch itself. The flow's result
 * is converted on a coroutine scope obtained for the activity and delivered to onSuccess, or to
 * onFailure as fail JSON when a JsonError is thrown.
 */
package com.welrora.adapters.qes

import android.app.Activity

import com.welrora.adapters.common.Bridge
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.common.JsonError
import com.welrora.scanners.config.orca.qes.QesLauncher

import kotlinx.coroutines.launch

import org.json.JSONException

class QesBridge : Bridge {

    @Throws(
        CommonJsonError.DecodingError::class,
        CommonJsonError.IncorrectConfiguration::class,
        JSONException::class,
    )
    override suspend fun launch(
        activity: Activity,
        configJson: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        val flowConfig =
            QesInputProcessorImpl().fromJson(configJson)

        QesLauncher.launch(activity, flowConfig) { result ->
            getCoroutineScope(activity).launch {
                try {
                    val qesJson = QesOutputProcessorImpl().handle(result)
                    onSuccess(qesJson)
                } catch (error: JsonError) {
                    onFailure(error.toFailJson().toString())
                }
            }
        }
    }
}
