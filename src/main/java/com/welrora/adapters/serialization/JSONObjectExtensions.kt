package com.welrora.adapters.serialization

import org.json.JSONObject

/**
 * Null when the key is absent or JSON null; a value of another type throws JSONException.
 */
fun JSONObject.getOptString(key: String): String? = if (isNull(key)) null else getString(key)

/**
 * Null when the key is absent or JSON null; a value of another type throws JSONException.
 */
fun JSONObject.getOptBoolean(key: String): Boolean? = if (isNull(key)) null else getBoolean(key)
