/*
 * Builds a SelfieConfig from configuration JSON. A true enableTestMe flag yields a test-mode
 * config and ignores everything else. Otherwise only the optional customization object is read,
 * and its flavor is decoded by the shared flavor deserializer. pathComponents records the decoding
 * path used in error messages.
 */
package com.welrora.adapters.selfie

import com.welrora.adapters.common.OrcaExceptionMapper
import com.welrora.adapters.serialization.FlavorDeserializer
import com.welrora.adapters.serialization.OrcaFlavorDeserializer
import com.welrora.adapters.serialization.getOptBoolean
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.selfie.SelfieConfig
import com.welrora.scanners.config.orca.selfie.SelfieCustomization
import org.json.JSONObject

class SelfieInputProcessorImpl : SelfieInputProcessor {
    private var pathComponents = emptyList<String>()

    private val flavorDeserializer: FlavorDeserializer = OrcaFlavorDeserializer(OrcaExceptionMapper())

    override fun fromJson(config: String): SelfieConfig {
        val json = JSONObject(config)

        // The comparison with true sends both false and null down the else branch.
        return if (json.getOptBoolean("enableTestMe") == true) {
            SelfieConfig(
                enableTestMe = true
            )
        } else {
            SelfieConfig(
                customization = deserializeCustomization(json)
            )
        }
    }

    private fun deserializeCustomization(configuration: JSONObject): SelfieCustomization? {
        // optJSONObject gives null when customization is absent or is not an object, so the config
        // then has no customization.
        return configuration.optJSONObject("customization")?.let { json ->
            val flavor = try {
                pathComponents = listOf("customization")

                if (json.has("flavor").not()) throw CommonJsonError.DecodingError.errorMissingValueAtPath("flavor", pathComponents)
                flavorDeserializer.deserializeOrcaFlavor(json, pathComponents)
            } catch (exception: Exception) {
                throw CommonJsonError.DecodingError.errorDecodingValueAtPath("flavor", pathComponents)
            }

            SelfieCustomization(flavor = flavor)
        }
    }
}
