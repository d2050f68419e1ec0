/*
 * Turns exceptions raised while reading a configuration into the error types callers expect,
 * adding a dot-joined path that says where decoding failed.
 */
package com.welrora.adapters.common

import com.welrora.adapters.serialization.getOptString
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.kyc.KycJsonError
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject

class OrcaExceptionMapper : ExceptionMapper {
    override fun mapException(exception: Exception, paths: List<String>): Exception {
        val defaultMessage = "Could not deserialize object at path '${paths.joinToString(".")}'."
        return when(exception) {
            is JSONException -> {
                try {
                    // Parses the exception's message as a JSON object and reads its
                    // errorDescription field; with paths [a, b] the result ends "at path 'a.b'."
                    val message = JSONObject(exception.message ?: "").getOptString("errorDescription")
                    CommonJsonError.DecodingError("$message at path '${paths.joinToString(".")}'.")
                } catch (e: Exception) {
                    // If the message can't be parsed this way, the original message is kept, or
                    // the path-based default when it is null.
                    CommonJsonError.DecodingError(exception.message ?: defaultMessage)
                }
            }
            is JsonSyntaxException -> CommonJsonError.DecodingError(exception.message ?: defaultMessage)
            is CommonJsonError, is KycJsonError -> exception
            else -> CommonJsonError.IncorrectConfiguration
        }
    }
}
