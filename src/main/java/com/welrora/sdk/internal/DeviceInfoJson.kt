/*
 * Serialises a start-signature request to JSON, nesting device metadata under deviceMetaData with
 * its location flattened into latitude and longitude keys.
 */
package com.welrora.sdk.internal

import org.json.JSONObject

internal fun StartSignatureRequest.toJson(): JSONObject = this.toRequestJson()

private fun StartSignatureRequest.toRequestJson(): JSONObject {

    return JSONObject()
            .put("deviceMetaData", deviceMetaData.toJson())
            .put("mobilePhoneNumber", mobilePhoneNumber)
}

private fun StartSignatureMetadata.toJson(): JSONObject {

    return JSONObject()
        .put("language", language)
        .put("region", region)
        .put("model", model)
        .put("latitude", location.latitude)
        .put("longitude", location.longitude)
}
