/*
 * Parses the CCR launch text into a CcrConfig: test mode when enableTestMe is true, otherwise a
 * customization read from the optional "customization" object. The flavor is read with
 * pathComponents set to ["customization"], and any failure while reading it is reported as a
 * decoding error for flavor at that path.
 */
package com.welrora.adapters.ccr

import com.welrora.adapters.common.OrcaExceptionMapper
import com.welrora.adapters.serialization.FlavorDeserializer
import com.welrora.adapters.serialization.OrcaFlavorDeserializer
import com.welrora.adapters.serialization.getOptBoolean
import com.welrora.scanners.config.orca.ccr.CcrConfig
import com.welrora.scanners.config.orca.ccr.CcrCustomization
import com.welrora.scanners.config.orca.common.CommonJsonError
import org.json.JSONObject

class CcrInputProcessorImpl {
    private var pathComponents = emptyList<String>()

    private val flavorDeserializer: FlavorDeserializer = OrcaFlavorDeserializer(OrcaExceptionMapper())

    fun fromJson(config: String): CcrConfig {
        // JSONObject throws JSONException on malformed text; it is not wrapped here.
        val json = JSONObject(config)

        // Test mode ignores any customization.
        return if (json.getOptBoolean("enableTestMe") == true) {
            // Only a true value selects test mode, so false or an absent key reads the
            // customization.
            CcrConfig(enableTestMe = true)
        } else {
            CcrConfig(customization = deserializeCustomization(json))
        }
    }

    /**
     * Returns null when customization is absent; otherwise flavor is required.
     */
    private fun deserializeCustomization(configuration: JSONObject): CcrCustomization? {
        return configuration.optJSONObject("customization")?.let { json ->
            val flavor = try {
                pathComponents = listOf("customization")

                if (json.has("flavor").not()) throw CommonJsonError.DecodingError.errorMissingValueAtPath("flavor", pathComponents)
                flavorDeserializer.deserializeOrcaFlavor(json, pathComponents)
            } catch (exception: Exception) {
                // Any Exception from the two lines above, including the missing-flavor error, is
                // replaced here, so the original cause is dropped.
                throw CommonJsonError.DecodingError.errorDecodingValueAtPath("flavor", pathComponents)
            }

            CcrCustomization(flavor = flavor)
        }
    }
}
