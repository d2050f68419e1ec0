package com.welrora.adapters.common

import android.app.Activity
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.kyc.KycJsonError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONException

interface Bridge {
    @Throws(
        CommonJsonError.DecodingError::class,
        CommonJsonError.IncorrectConfiguration::class,
        KycJsonError.MissingOrcaTinConfig::class,
        JSONException::class
    )
    suspend fun launch(activity: Activity, configJson: String, onSuccess: (String) -> Unit, onFailure: (String) -> Unit)

    /**
     * Each call builds a fresh scope with its own Job, so scopes are never shared and a caller
     * must keep the one it got to cancel it.
     */
    fun getCoroutineScope(activity: Activity): CoroutineScope =
        CoroutineScope(Job() + Dispatchers.Main)
}
