package com.welrora.sdk.internal

import com.welrora.sdk.internal.SignatureStatusService.SignatureStatus
import org.json.JSONException
import org.json.JSONObject

internal fun parseKeyStatus(body: String): GetSignatureStatusResponse {
    val json = JSONObject(body)
    // Upper-casing lets lower-case values match the enum names. A missing "status", or a value
    // that names no SignatureStatus, throws JSONException.
    val statusRaw = json.getString("status").uppercase()
    return GetSignatureStatusResponse(
        status = SignatureStatus.values().firstOrNull { it.name == statusRaw }
            ?: throw JSONException("Unknown signature status $statusRaw")
    )
}
