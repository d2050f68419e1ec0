/*
 * Contract for parsing a QES configuration JSON string into a QesFlowConfig, reporting bad input
 * through the declared exceptions.
 */
package com.welrora.adapters.qes

import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.qes.QesFlowConfig

import org.json.JSONException

interface QesInputProcessor {
    @Throws(
        CommonJsonError.DecodingError::class,
        CommonJsonError.IncorrectConfiguration::class,
        JSONException::class,
    )
    fun fromJson(
        config: String,
    ): QesFlowConfig
}
