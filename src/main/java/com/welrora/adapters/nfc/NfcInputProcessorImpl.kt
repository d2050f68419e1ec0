package com.welrora.adapters.nfc

import com.welrora.adapters.common.DateFormat
import com.welrora.adapters.common.ExceptionMapper
import com.welrora.adapters.qes.QesExceptionMapper
import com.welrora.adapters.serialization.FlavorDeserializer
import com.welrora.adapters.serialization.OrcaFlavorDeserializer
import com.welrora.orca.nfc.MrtdNfcDocumentType
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.nfc.NfcOrcaCustomization
import com.welrora.scanners.config.orca.nfc.NfcOrcaStandaloneConfig
import com.welrora.scanners.config.orca.nfc.NfcStandaloneConfig
import org.json.JSONObject
import java.util.Date

/**
 * The NfcInputProcessorImpl is an implementation of the NfcInputProcessor interface.
 * It is responsible for processing the input of an NFC configuration.
 */
internal class NfcInputProcessorImpl : NfcInputProcessor {
    private val exceptionMapper: ExceptionMapper = QesExceptionMapper()
    private var flavorDeserializer: FlavorDeserializer = OrcaFlavorDeserializer(exceptionMapper)
    /**
     * This is the path reported in decoding errors. Each step overwrites it before checking keys,
     * so an error names the section being read. It is still empty for top-level keys on the first
     * call.
     */
    private var pathComponents: List<String> = emptyList()

    /**
     * Create an NfcStandaloneConfig object from a JSON string.
     * @param config The JSON string to create the NfcStandaloneConfig object from.
     * @return The NfcStandaloneConfig object created from the JSON string.
     */
    override fun fromJson(config: String): NfcStandaloneConfig {
        val configJson = JSONObject(config)

        // This is checked before anything else, so a missing nfcType is reported even when the
        // rest of the config is also invalid.
        if (!configJson.has("nfcType")) {
            throw CommonJsonError.DecodingError.errorMissingValueAtPath("nfcType", pathComponents)
        }

        // Customization is read before configuration is required, so a customization error is
        // reported ahead of a missing configuration.
        val customization = deserializeCustomization(configJson)
        // optJSONObject returns null both when the key is absent and when its value is not an
        // object. Both cases become IncorrectConfiguration.
        val orcaConfigJson = configJson.optJSONObject("configuration")
            ?: throw CommonJsonError.IncorrectConfiguration
        val nfcType = configJson.getString("nfcType")
        val orcaConfig = deserializeConfiguration(nfcType, orcaConfigJson)

        return NfcStandaloneConfig(orcaConfig, customization)
    }

    /**
     * Deserialize the NfcOrcaCustomization object from the JSONObject.
     * @param configuration The JSONObject to deserialize the NfcOrcaCustomization object from.
     * @return The NfcOrcaCustomization object. Null if the JSONObject does not have a "customization" key.
     */
    private fun deserializeCustomization(configuration: JSONObject): NfcOrcaCustomization? {
        // Customization is optional: if it is absent or not an object, this returns null without
        // an error.
        val customizationJson = configuration.optJSONObject("customization") ?: return null
        val flavor = try {
            pathComponents = listOf("customization")
            if (!customizationJson.has("flavor")) {
                throw CommonJsonError.DecodingError.errorMissingValueAtPath("flavor", pathComponents)
            }
            flavorDeserializer.deserializeOrcaFlavor(
                configuration = customizationJson,
                pathComponents = pathComponents
            )
        } catch (e: Exception) {
            // Every failure in the block is replaced by a decoding error for flavor. That includes
            // the missing-flavor error thrown above, so callers never see a missing-value error
            // for flavor.
            throw CommonJsonError.DecodingError.errorDecodingValueAtPath("flavor", pathComponents)
        }
        return NfcOrcaCustomization(flavor)
    }

    /**
     * Deserialize the NfcOrcaStandaloneConfig object from the JSONObject.
     * @param nfcType The NFC type.
     * @param configuration The JSONObject to deserialize the NfcOrcaStandaloneConfig object from.
     * @return The NfcOrcaStandaloneConfig object.
     */
    private fun deserializeConfiguration(
        nfcType: String,
        configuration: JSONObject
    ): NfcOrcaStandaloneConfig {
        // This is set before dispatch so an unknown nfcType is reported under configuration.
        pathComponents = listOf("configuration")

        // Matching is exact and case-sensitive; any other value, such as "MrtdDefault", is
        // rejected.
        return when (nfcType) {
            "mrtdDefault" -> deserializeMrtdDefaultConfiguration(configuration)
            "idlMrz" -> deserializeIdlMrzConfiguration(configuration)
            "mrtdCan" -> deserializeMrtdCanConfiguration(configuration)

            else -> throw CommonJsonError.DecodingError.errorDecodingValueAtPath(
                key = "nfcType", pathComponents = pathComponents
            )
        }

    }

    /**
     * Deserialize the NfcOrcaStandaloneConfig.NfcMrtdCanConfig object from the JSONObject.
     * @param configuration The JSONObject to deserialize the NfcOrcaStandaloneConfig.NfcMrtdCanConfig object from.
     * @return The NfcOrcaStandaloneConfig.NfcMrtdCanConfig object.
     */
    private fun deserializeMrtdCanConfiguration(
        configuration: JSONObject
    ): NfcOrcaStandaloneConfig.NfcMrtdCanConfig {
        pathComponents = listOf("configuration")

        // Presence is checked before documentType, so a missing canNumber is reported first.
        if (!configuration.has("canNumber")) {
            throw CommonJsonError.DecodingError.errorMissingValueAtPath(
                key = "canNumber", pathComponents = pathComponents
            )
        }

        val documentType = deserializeDocumentType(configuration)
        // The value is kept as given, with no length or digit check here.
        val canNumber = configuration.getString("canNumber")

        return NfcOrcaStandaloneConfig.NfcMrtdCanConfig(
            documentType = documentType,
            canNumber = canNumber
        )
    }

    /**
     * Deserialize the NfcOrcaStandaloneConfig.NfcMrtdDefaultConfig object from the JSONObject.
     * @param configuration The JSONObject to deserialize the NfcOrcaStandaloneConfig.NfcMrtdDefaultConfig object from.
     * @return The NfcOrcaStandaloneConfig.NfcMrtdDefaultConfig object.
     */
    private fun deserializeMrtdDefaultConfiguration(
        configuration: JSONObject
    ): NfcOrcaStandaloneConfig.NfcMrtdDefaultConfig {
        pathComponents = listOf("configuration")

        // All three keys are checked in this order before any parsing, and only the first missing
        // one is reported.
        if (!configuration.has("documentNumber")) {
            throw CommonJsonError.DecodingError.errorMissingValueAtPath(
                key = "documentNumber", pathComponents = pathComponents
            )
        }
        if (!configuration.has("expiryDate")) {
            throw CommonJsonError.DecodingError.errorMissingValueAtPath(
                key = "expiryDate", pathComponents = pathComponents
            )
        }
        if (!configuration.has("birthDate")) {
            throw CommonJsonError.DecodingError.errorMissingValueAtPath(
                key = "birthDate", pathComponents = pathComponents
            )
        }

        val documentType = deserializeDocumentType(configuration)
        val documentNumber = configuration.getString("documentNumber")
        // expiryDate is parsed before birthDate, so if both are malformed the error names
        // expiryDate.
        val expiryDate = parseDate(configuration, "expiryDate", pathComponents)
        val birthDate = parseDate(configuration, "birthDate", pathComponents)

        return NfcOrcaStandaloneConfig.NfcMrtdDefaultConfig(
            documentType = documentType,
            documentNumber = documentNumber,
            birthDate = birthDate,
            expiryDate = expiryDate
        )
    }

    /**
     * Deserialize the NfcOrcaStandaloneConfig.NfcIdlMrzConfig object from the JSONObject.
     * @param configuration The JSONObject to deserialize the NfcOrcaStandaloneConfig.NfcIdlMrzConfig object from.
     * @return The NfcOrcaStandaloneConfig.NfcIdlMrzConfig object.
     */
    private fun deserializeIdlMrzConfiguration(
        configuration: JSONObject
    ): NfcOrcaStandaloneConfig.NfcIdlMrzConfig {
        pathComponents = listOf("configuration")

        if (!configuration.has("mrz")) {
            throw CommonJsonError.DecodingError.errorMissingValueAtPath(
                key = "mrz", pathComponents = pathComponents
            )
        }

        val mrz = configuration.getString("mrz")

        return NfcOrcaStandaloneConfig.NfcIdlMrzConfig(mrz = mrz)
    }

    /**
     * Deserialize the MrtdNfcDocumentType object from the JSONObject.
     * @param configuration The JSONObject to deserialize the MrtdNfcDocumentType object from.
     * @return The MrtdNfcDocumentType object.
     */
    private fun deserializeDocumentType(configuration: JSONObject): MrtdNfcDocumentType {
        pathComponents = listOf("configuration")
        if (!configuration.has("documentType")) {
            throw CommonJsonError.DecodingError.errorMissingValueAtPath(
                key = "documentType", pathComponents = pathComponents
            )
        }

        // Only these three values are accepted; anything else is a decoding error, not a missing
        // value.
        return when (configuration.getString("documentType")) {
            "idCard" -> MrtdNfcDocumentType.ID_CARD
            "residencePermit" -> MrtdNfcDocumentType.RESIDENCE_PERMIT
            "passport" -> MrtdNfcDocumentType.PASSPORT
            else -> throw CommonJsonError.DecodingError.errorDecodingValueAtPath(
                key = "documentType", pathComponents = pathComponents
            )
        }
    }

    /**
     * Parse a date from the JSONObject.
     * @param json The JSONObject to parse the date from.
     * @param key The key to parse the date from.
     * @param pathComponents The path components of the JSONObject.
     * @return The parsed date.
     */
    private fun parseDate(json: JSONObject, key: String, pathComponents: List<String>): Date {
        return try {
            DateFormat.SHORT.fromDateFormat(json.getString(key))
        } catch (e: Exception) {
            // Any failure while reading or parsing the value becomes a decoding error for this key
            // at the given path.
            throw CommonJsonError.DecodingError.errorDecodingValueAtPath(key, pathComponents)
        }
    }
}
