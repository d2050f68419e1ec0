package com.welrora.sdk.internal

import com.welrora.sdk.internal.SignatureStatusService.SignatureStatus
import org.json.JSONObject

internal fun parseKeyStatus(body: String): GetSignatureStatusResponse {
    val json = JSONObject(body)
    // Upper-casing lets lower-case values match the enum names. A missing "status" throws
    // JSONException; an unknown value makes valueOf throw IllegalArgumentException.
    val statusRaw = json.getString("status").uppercase()
    return GetSignatureStatusResponse(
        status = SignatureStatus.valueOf(statusRaw)
    )
}
