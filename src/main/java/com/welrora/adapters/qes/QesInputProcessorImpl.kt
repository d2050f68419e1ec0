/*
 * Parses the QES configuration JSON into a QesFlowConfig. Customization is decoded first, then
 * enableTestMe short-circuits to a test-only config; otherwise the configuration object is
 * required, and its network environment, access code and phone number are read in turn. Each step
 * rewrites the shared pathComponents field before it reads, so a DecodingError names the path of
 * the step that failed. One instance therefore holds the path state of its most recent parse.
 */
package com.welrora.adapters.qes

import com.welrora.adapters.common.ExceptionMapper
import com.welrora.adapters.serialization.FlavorDeserializer
import com.welrora.adapters.serialization.OrcaFlavorDeserializer
import com.welrora.adapters.serialization.getOptBoolean
import com.welrora.adapters.serialization.getOptString
import com.welrora.networking.NetworkEnvironment
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.qes.AccessCode
import com.welrora.scanners.config.orca.qes.CodeValue
import com.welrora.scanners.config.orca.qes.QesConfig
import com.welrora.scanners.config.orca.qes.QesCustomization
import com.welrora.scanners.config.orca.qes.QesFlowConfig

import org.json.JSONException
import org.json.JSONObject

class QesInputProcessorImpl : QesInputProcessor {
    private val exceptionMapper: ExceptionMapper = QesExceptionMapper()
    private var flavorDeserializer: FlavorDeserializer = OrcaFlavorDeserializer(
        exceptionMapper = exceptionMapper
    )

    private var pathComponents: List<String> = emptyList()

    @Throws(
        CommonJsonError.DecodingError::class,
        CommonJsonError.IncorrectConfiguration::class,
        JSONException::class,
    )
    override fun fromJson(
        config: String,
    ): QesFlowConfig {
        val configJsonObject = JSONObject(config)

        // Customization is decoded before the enableTestMe check, so a malformed customization
        // fails even a test-mode config, and the test-mode result then drops the customization.
        val customization = deserializeCustomization(configJsonObject)

        // Anything other than an explicit true, including an absent key, continues to the normal
        // configuration.
        if (configJsonObject.getOptBoolean("enableTestMe") == true) {
            return QesFlowConfig(enableTestMe = true)
        }

        // A missing configuration, or one that is not an object, is an IncorrectConfiguration
        // rather than a path-specific DecodingError.
        val configurationJson = configJsonObject.optJSONObject("configuration") ?: throw CommonJsonError.IncorrectConfiguration

        return QesFlowConfig(
            configuration = deserializeConfiguration(configurationJson),
            customization = customization
        )
    }

    private fun deserializeCustomization(configJsonObject: JSONObject): QesCustomization? {
        return configJsonObject.optJSONObject("customization")?.let { customizationJson ->
            try {
                pathComponents = listOf("customization")
                if (!customizationJson.has("flavor")) {
                    throw CommonJsonError.DecodingError.errorMissingValueAtPath(
                        "flavor",
                        pathComponents
                    )
                }

                val flavor = flavorDeserializer.deserializeOrcaFlavor(customizationJson, pathComponents)

                QesCustomization(flavor = flavor)
            } catch (e: Exception) {
                throw CommonJsonError.DecodingError.errorDecodingValueAtPath(
                    "flavor",
                    pathComponents
                )
            }
        }
    }

    private fun deserializeConfiguration(configurationJsonObject: JSONObject): QesConfig {
        pathComponents = listOf("configuration")

        // The arguments are evaluated in order, so when several fields are bad, the
        // networkEnvironment error is the one reported.
        return QesConfig(
            networkEnvironment = getNetworkConfiguration(configurationJsonObject),
            accessCode = getAccessCode(configurationJsonObject),
            mobilePhoneNumber = getPhoneNumber(configurationJsonObject),
        )
    }

    private fun getPhoneNumber(configurationJsonObject: JSONObject): String {
        pathComponents = listOf("configuration")
        if (!configurationJsonObject.has("mobilePhoneNumber")) {
            throw CommonJsonError.DecodingError.errorMissingValueAtPath(
                "mobilePhoneNumber",
                pathComponents
            )
        }

        // A value that is present but unreadable is reported as a decoding error rather than a
        // missing one.
        return try {
            configurationJsonObject.getString("mobilePhoneNumber")
        } catch (e: Exception) {
            throw CommonJsonError.DecodingError.errorDecodingValueAtPath("mobilePhoneNumber", pathComponents)
        }
    }

    private fun getAccessCode(configurationJson: JSONObject): AccessCode {
        pathComponents = listOf("configuration")
        if (!configurationJson.has("accessCode")) {
            throw CommonJsonError.DecodingError.errorMissingValueAtPath("accessCode", pathComponents)
        }

        // A non-object accessCode or value makes getJSONObject throw a JSONException, which
        // propagates unwrapped instead of becoming a path-specific DecodingError.
        val accessCodeJson = configurationJson.getJSONObject("accessCode")
        pathComponents = listOf("configuration", "accessCode")
        if (!accessCodeJson.has("value")) {
            throw CommonJsonError.DecodingError.errorMissingValueAtPath("value", pathComponents)
        }

        pathComponents = listOf("configuration", "accessCode", "value")
        val codeValueJson = accessCodeJson.getJSONObject("value")
        val rawCodeValue = codeValueJson.getOptString("code")
        // With no code, the error names the path configuration.accessCode.value.
        val codeValue = rawCodeValue ?: throw CommonJsonError.DecodingError.errorMissingValueAtPath("code", pathComponents)

        return AccessCode(value = CodeValue(code = codeValue))
    }

    private fun getNetworkConfiguration(configurationJsonObject: JSONObject): NetworkEnvironment {
        pathComponents = listOf("configuration")

        val networkValue = configurationJsonObject.getOptString("networkEnvironment") ?: throw CommonJsonError.DecodingError.errorMissingValueAtPath(
            "networkEnvironment",
            pathComponents
        )

        // Only these exact lowercase strings are accepted; "Sandbox" or "prod", for instance, fail
        // as a decoding error at configuration.
        return when (networkValue) {
            "sandbox" -> NetworkEnvironment.Sandbox
            "production" -> NetworkEnvironment.Production
            "mock" -> NetworkEnvironment.Mock
            else -> throw CommonJsonError.DecodingError.errorDecodingValueAtPath(
                "networkEnvironment",
                pathComponents
            )
        }
    }
}
