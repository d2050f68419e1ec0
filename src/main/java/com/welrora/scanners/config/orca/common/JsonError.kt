package com.welrora.scanners.config.orca.common

import com.welrora.adapters.common.FourthlineOutputProcessor
import org.json.JSONObject

/**
 * An error the plugin reports to its caller. Each subclass gives its own errorCode; the fail JSON
 * carries that code and errorMessage.
 */
abstract class JsonError(val errorMessage: String) : Exception(errorMessage) {

    abstract val errorCode: Int

    fun toFailJson(): JSONObject = FourthlineOutputProcessor.toFailJson(errorCode, errorMessage)
}
