/*
 * Converts exceptions raised while decoding a QES configuration into the error types reported to
 * callers: JSON parse failures become DecodingError, QES-specific errors pass through unchanged,
 * and everything else becomes IncorrectConfiguration.
 */
package com.welrora.adapters.qes

import com.welrora.adapters.common.ExceptionMapper
import com.welrora.adapters.serialization.getOptString
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.qes.QesJsonError
import com.google.gson.JsonSyntaxException

import org.json.JSONException
import org.json.JSONObject

class QesExceptionMapper : ExceptionMapper {

    override fun mapException(exception: Exception, paths: List<String>): Exception {
        // With paths ["configuration", "accessCode"] this reads "Could not deserialize object at
        // path 'configuration.accessCode'."
        val fallbackDecodingMessage = "Could not deserialize object at path '${paths.joinToString(".")}'."

        return when {
            exception is JSONException -> {
                val rawExceptionMessage = exception.message.orEmpty()
                // The JSONException message may itself be a JSON object; when it parses, its
                // errorDescription is reported under configuration.kycInfo, and otherwise the raw
                // message is kept.
                try {
                    val errorDescription = JSONObject(rawExceptionMessage).getOptString("errorDescription")
                    CommonJsonError.DecodingError("$errorDescription at path 'configuration.kycInfo'.")
                } catch (error: Exception) {
                    CommonJsonError.DecodingError(exception.message ?: fallbackDecodingMessage)
                }
            }

            exception is JsonSyntaxException -> {
                CommonJsonError.DecodingError(exception.message ?: fallbackDecodingMessage)
            }

            exception is QesJsonError -> exception
            else -> CommonJsonError.IncorrectConfiguration
        }
    }
}
