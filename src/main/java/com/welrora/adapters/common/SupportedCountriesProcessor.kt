/*
 * Converts a configuration's "supportedCountries" JSON array into SupportedCountryInfo objects by
 * passing the array's text through Gson; an empty array gives an empty list.
 */
package com.welrora.adapters.common

import com.google.gson.Gson
import com.welrora.scanners.config.SupportedCountryInfo
import org.json.JSONObject

object SupportedCountriesProcessor {
    /**
     * Reads the "supportedCountries" array; a missing array throws JSONException.
     */
    fun getSupportedCountries(configuration: JSONObject): List<SupportedCountryInfo> =
        Gson().fromJson(
            configuration.getJSONArray("supportedCountries").toString(),
            Array<SupportedCountryInfo>::class.java
        ).toList()
}
