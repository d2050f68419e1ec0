/*
 * Reads the standalone document launch text into a DocumentStandaloneConfig. Outside test mode,
 * the configuration is read first and the customization second, because Kotlin evaluates the
 * arguments in the order written. Each section sets the shared pathComponents before its children
 * are read, so errors name where they occurred. Document type, countries and flavor each turn
 * their failures into errors that carry that path.
 */
package com.welrora.adapters.document

import com.welrora.adapters.common.ExceptionMapper
import com.welrora.adapters.common.OrcaExceptionMapper
import com.welrora.adapters.common.SupportedCountriesProcessor
import com.welrora.adapters.serialization.FlavorDeserializer
import com.welrora.adapters.serialization.OrcaFlavorDeserializer
import com.welrora.adapters.serialization.getOptBoolean
import com.welrora.adapters.serialization.getOptString
import com.welrora.core.CountryNetworkModel
import com.welrora.core.DocumentType
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.document.DocumentConfig
import com.welrora.scanners.config.orca.document.DocumentCustomization
import com.welrora.scanners.config.orca.document.DocumentKeys
import com.welrora.scanners.config.orca.document.DocumentStandaloneConfig
import com.welrora.scanners.config.toCountryNetworkModel
import org.json.JSONObject

/**
 * Reads the standalone document input, e.g.
 * {"configuration": {"documentType": "passport", "supportedCountries": […]}, "customization": {"flavor": {…}}}.
 * Errors are DecodingErrors naming the key and its path.
 */
class DocumentInputProcessorImpl {
    /**
     * Shared by the deserialize methods and overwritten by each section, so a child must be read
     * only after its section has set it.
     */
    private var pathComponents = emptyList<String>()

    private val flavorDeserializer: FlavorDeserializer = OrcaFlavorDeserializer(OrcaExceptionMapper())
    private val exceptionMapper: ExceptionMapper = OrcaExceptionMapper()

    fun fromJson(config: String): DocumentStandaloneConfig {
        // JSONObject throws JSONException on malformed text; it is not wrapped here.
        val json = JSONObject(config)

        // Test mode needs no configuration and ignores any customization.
        return if (json.getOptBoolean(DocumentKeys.ENABLE_TEST_ME) == true) {
            DocumentStandaloneConfig(enableTestMe = true)
        } else {
            DocumentStandaloneConfig(
                configuration = deserializeConfiguration(json),
                customization = deserializeCustomization(json)
            )
        }
    }

    private fun deserializeConfiguration(json: JSONObject): DocumentConfig {
        // optJSONObject also gives null when the value is not an object, so "configuration": "x"
        // is reported as missing. The error has no path because the key is at the top level.
        val configuration = json.optJSONObject(DocumentKeys.CONFIGURATION)
            ?: throw CommonJsonError.DecodingError.errorMissingValueAtPath(DocumentKeys.CONFIGURATION)
        // Set after the null check so the error above carries no path, and before documentType and
        // supportedCountries, whose errors use it.
        pathComponents = listOf(DocumentKeys.CONFIGURATION)

        return DocumentConfig(
            documentType = deserializeDocumentType(configuration),
            supportedCountries = deserializeSupportedCountries(configuration)
        )
    }

    /**
     * Accepts the names the supported countries use ("passport", "idCard", …) and the display names
     * ("Passport", "National ID Card", …).
     */
    private fun deserializeDocumentType(configuration: JSONObject): DocumentType {
        // A null result is reported as missing at configuration.documentType.
        val documentTypeString = configuration.getOptString(DocumentKeys.DOCUMENT_TYPE)
            ?: throw CommonJsonError.DecodingError.errorMissingValueAtPath(DocumentKeys.DOCUMENT_TYPE, pathComponents)

        // Matching is exact and case-sensitive: "passport" and "Passport" match, but "PASSPORT"
        // throws a decoding error. frenchIdCard and dutchDriversLicense accept only one spelling.
        return when (documentTypeString) {
            "frenchIdCard" -> DocumentType.FRENCH_ID_CARD
            "idCard", "National ID Card" -> DocumentType.ID_CARD
            "passport", "Passport" -> DocumentType.PASSPORT
            "paperId", "Paper ID" -> DocumentType.PAPER_ID
            "driversLicense", "Driving License" -> DocumentType.DRIVERS_LICENSE
            "residencePermit", "Residence Permit" -> DocumentType.RESIDENCE_PERMIT
            "dutchDriversLicense" -> DocumentType.DUTCH_DRIVERS_LICENSE
            else -> throw CommonJsonError.DecodingError.errorDecodingValueAtPath(DocumentKeys.DOCUMENT_TYPE, pathComponents)
        }
    }

    private fun deserializeSupportedCountries(configuration: JSONObject): List<CountryNetworkModel> {
        try {
            // A missing array (a JSONException from getJSONArray), a Gson failure or a failed
            // conversion all go through the mapper with the path ["configuration"].
            return SupportedCountriesProcessor.getSupportedCountries(configuration).map {
                it.toCountryNetworkModel()
            }
        } catch (e: Exception) {
            throw exceptionMapper.mapException(e, pathComponents)
        }
    }

    /**
     * Returns null when customization is absent; otherwise flavor is required.
     */
    private fun deserializeCustomization(json: JSONObject): DocumentCustomization? {
        return json.optJSONObject(DocumentKeys.CUSTOMIZATION)?.let { customization ->
            val flavor = try {
                // Overwrites the ["configuration"] path, which is safe because the configuration
                // has already been read.
                pathComponents = listOf(DocumentKeys.CUSTOMIZATION)

                if (customization.has(DocumentKeys.FLAVOR).not()) throw CommonJsonError.DecodingError.errorMissingValueAtPath(DocumentKeys.FLAVOR, pathComponents)
                flavorDeserializer.deserializeOrcaFlavor(customization, pathComponents)
            } catch (exception: Exception) {
                // Every Exception here, including the missing-flavor error from above, becomes a
                // decoding error for flavor at ["customization"].
                throw CommonJsonError.DecodingError.errorDecodingValueAtPath(DocumentKeys.FLAVOR, pathComponents)
            }

            DocumentCustomization(flavor = flavor)
        }
    }
}
