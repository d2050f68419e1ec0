package com.welrora.sdk.internal

import org.json.JSONObject

/**
 * Converts an [QesUserConfirmationRequest] to a JSON object holding its OTP code.
 */
internal object OtpJsonConverter {

    fun toJson(request: QesUserConfirmationRequest): JSONObject {
        val json = buildOtpJson(request)
        return json
    }

    /**
     * Puts the OTP of the request under the "otp" key.
     */
    private fun buildOtpJson(request: QesUserConfirmationRequest): JSONObject {
        return JSONObject().apply {
            // Gives a single-key object, e.g. {"otp":"123456"} for the otp string "123456".
            put("otp", request.otp)
        }
    }
}
