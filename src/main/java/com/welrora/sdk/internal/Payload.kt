/*
 * Turns JSON objects and strings into RequestBody instances built from their UTF-8 bytes.
 */
package com.welrora.sdk.internal

import org.json.JSONObject

/**
 * The object is serialized with toString and then goes through the String overload below.
 */
internal fun JSONObject.toPayload(): RequestBody = toString().toPayload()

internal fun String.toPayload(): RequestBody = toByteArray().run(::RequestBody)
