/*
 * Turns a JSON flow configuration string into a FlowConfig by matching its "flowType" to an
 * OrcaFlowType and, for default and custom flows, reading the nested "configuration" object. The
 * steps share one mutable pathComponents list on the object, and each step overwrites it before
 * reading its part. Exceptions are caught at several levels and passed through exceptionMapper
 * together with whatever path is set at that moment. A custom flow is checked only after all of
 * its parts are read: it needs a non-empty step list, and a DOCUMENT step needs a documentConfig.
 */
package com.welrora.adapters.kyc

import com.welrora.adapters.common.ExceptionMapper
import com.welrora.adapters.common.OrcaExceptionMapper
import com.welrora.adapters.common.SupportedCountriesProcessor
import com.welrora.adapters.serialization.FlavorDeserializer
import com.welrora.adapters.serialization.KycInfoDeserializer
import com.welrora.adapters.serialization.OrcaFlavorDeserializer
import com.welrora.adapters.serialization.getOptBoolean
import com.welrora.adapters.serialization.getOptString
import com.welrora.core.CountryNetworkModel
import com.welrora.core.DocumentType
import com.welrora.core.VideoDuration
import com.welrora.kyc.KycInfo
import com.welrora.scanners.config.toCountryNetworkModel
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.kyc.FlowConfig
import com.welrora.scanners.config.orca.kyc.KycJsonError
import com.welrora.scanners.config.orca.kyc.OrcaCustomFlowConfig
import com.welrora.scanners.config.orca.kyc.OrcaDefaultFlowConfig
import com.welrora.scanners.config.orca.kyc.OrcaDocumentConfig
import com.welrora.scanners.config.orca.kyc.OrcaFlowStep
import com.welrora.scanners.config.orca.kyc.OrcaFlowType
import com.welrora.scanners.config.orca.kyc.OrcaTinConfig

import org.json.JSONObject

object KycInputProcessor {
    /**
     * Emptied on each call, so an error before any configuration step is reported at the root.
     */
    private var pathComponents: List<String> = emptyList()
    /**
     * Reads the "flavor" block for the default and custom flows, and is built with its own
     * OrcaExceptionMapper instance, separate from the one below.
     */
    private var flavorDeserializer: FlavorDeserializer = OrcaFlavorDeserializer(OrcaExceptionMapper())
    private val exceptionMapper: ExceptionMapper = OrcaExceptionMapper()

    /**
     * A missing "flowType" key makes getString throw a JSONException, which is mapped at the root
     * path because pathComponents was just emptied.
     */
    fun fromJson(config: String): FlowConfig {
        pathComponents = emptyList()
        try {
            val configJson = JSONObject(config)
            val flowTypeString = configJson.getString("flowType")
            // Stays null when the key is absent or not an object; the default and custom builders
            // reject null, while TEST_ME never looks at it.
            val configurationJson = configJson.optJSONObject("configuration")

            // Matching is exact and case-sensitive against flowName, so a near-miss spelling is
            // reported as a decoding error at "flowType".
            val flowType = OrcaFlowType.values().firstOrNull { it.flowName == flowTypeString }
                ?: throw CommonJsonError.DecodingError.errorDecodingValueAtPath("flowType", pathComponents)

            return when (flowType) {
                OrcaFlowType.DEFAULT -> getDefaultFlowConfig(configurationJson)
                OrcaFlowType.CUSTOM -> getCustomFlowConfig(configurationJson)
                // These names are still recognised, so they get a specific message instead of the
                // generic unknown-flowType error.
                OrcaFlowType.STANDALONE_DOCUMENT -> throw CommonJsonError.DecodingError("Standalone Document is deprecated.")
                OrcaFlowType.STANDALONE_SELFIE -> throw CommonJsonError.DecodingError("Standalone Selfie is deprecated.")
                OrcaFlowType.TEST_ME -> getTestMeFlowConfig()
            }
        } catch (e: Exception) {
            // Errors that nested steps already passed through mapException arrive here as well,
            // paired with the path the last step left set.
            throw exceptionMapper.mapException(e, pathComponents)
        }
    }

    private fun getDefaultFlowConfig(configurationJson: JSONObject?): OrcaDefaultFlowConfig {
        // A null configuration is reported against the empty root path, not against
        // "configuration".
        if (configurationJson == null) throw CommonJsonError.DecodingError.errorMissingValueAtPath("configuration", emptyList())
        pathComponents = listOf("configuration")

        try {
            pathComponents = listOf("configuration", "flavor")
            val flavorConfig = flavorDeserializer.deserializeOrcaFlavor(configurationJson, pathComponents)
            // deserializeKycInfo sets the path to configuration/kycInfo.
            // deserializeSupportedCountries sets no path of its own, so its errors carry that
            // kycInfo path.
            val kycInfo = deserializeKycInfo(configurationJson)
            val supportedCountries = deserializeSupportedCountries(configurationJson)

            return OrcaDefaultFlowConfig(
                kycInfo,
                flavorConfig,
                supportedCountries
            )
        } catch (e: Exception) {
            throw exceptionMapper.mapException(e, pathComponents)
        }
    }

    private fun getCustomFlowConfig(configurationJson: JSONObject?): OrcaCustomFlowConfig {
        if (configurationJson == null) throw CommonJsonError.DecodingError.errorMissingValueAtPath("configuration", emptyList())
        pathComponents = listOf("configuration")

        try {
            pathComponents = listOf("configuration", "flavor")
            val flavorConfig = flavorDeserializer.deserializeOrcaFlavor(configurationJson, pathComponents)
            val kycInfo = deserializeKycInfo(configurationJson)
            val flowSteps = deserializeFlowSteps(configurationJson)
            val documentConfig = deserializeDocumentConfig(configurationJson)
            val tinConfig = deserializeTinConfig(configurationJson)

            val orcaCustomFlowConfig = OrcaCustomFlowConfig(
                kycInfo,
                flavorConfig,
                flowSteps,
                documentConfig,
                tinConfig
            )

            // Unknown step names are dropped while parsing, so a list such as ["foo"] ends up
            // empty here and fails as IncorrectConfiguration.
            if (orcaCustomFlowConfig.flowSteps.isEmpty()) throw CommonJsonError.IncorrectConfiguration
            // Example: flowSteps ["documentFlow"] with no "documentConfig" object gives a null
            // documentConfig and fails here.
            if (orcaCustomFlowConfig.flowSteps.contains(OrcaFlowStep.DOCUMENT) && orcaCustomFlowConfig.documentConfig == null) throw KycJsonError.MissingOrcaDocumentConfig

            return orcaCustomFlowConfig
        } catch (e: Exception) {
            throw exceptionMapper.mapException(e, pathComponents)
        }
    }

    /**
     * Reads nothing from the input, and both FlowConfig arguments are null.
     */
    private fun getTestMeFlowConfig(): FlowConfig {
        return FlowConfig(null, null)
    }

    /**
     * Sets no path of its own, so any error is tagged with the path the calling step set, e.g.
     * configuration/documentConfig when called from deserializeDocumentConfig.
     */
    private fun deserializeSupportedCountries(configurationJson: JSONObject?): List<CountryNetworkModel> {
        try {
            if (configurationJson == null) {
                throw CommonJsonError.DecodingError.errorMissingValueAtPath("supportedCountries", pathComponents)
            }

            return SupportedCountriesProcessor.getSupportedCountries(configurationJson).map {
                it.toCountryNetworkModel()
            }
        } catch (e: Exception) {
            throw exceptionMapper.mapException(e, pathComponents)
        }
    }

    private fun deserializeDocumentType(configurationJson: JSONObject?): DocumentType {
        pathComponents = listOf("configuration")

        val documentTypeString = configurationJson?.getOptString("type")
            ?: throw CommonJsonError.DecodingError.errorMissingValueAtPath("type", pathComponents)

        return when (documentTypeString) {
            "frenchIdCard" -> DocumentType.FRENCH_ID_CARD
            "idCard", "National ID Card" -> DocumentType.ID_CARD
            "passport", "Passport" -> DocumentType.PASSPORT
            "paperId", "Paper ID" -> DocumentType.PAPER_ID
            "driversLicense", "Driving License" -> DocumentType.DRIVERS_LICENSE
            "residencePermit", "Residence Permit" -> DocumentType.RESIDENCE_PERMIT
            "dutchDriversLicense" -> DocumentType.DUTCH_DRIVERS_LICENSE
            else -> throw CommonJsonError.DecodingError.errorDecodingValueAtPath("type", pathComponents)
        }
    }

    private fun deserializeDocumentConfig(configurationJson: JSONObject?): OrcaDocumentConfig? {
        // An absent or non-object "documentConfig" returns null rather than failing; whether that
        // is allowed is decided by the DOCUMENT check in getCustomFlowConfig.
        val documentConfigJson = configurationJson?.optJSONObject("documentConfig") ?: return null
        pathComponents = listOf("configuration", "documentConfig")

        // Both flags are required, and a null from getOptBoolean is reported as a missing value
        // under configuration/documentConfig.
        val includeNfcFlow = documentConfigJson.getOptBoolean("includeNfcFlow")
            ?: throw CommonJsonError.DecodingError.errorMissingValueAtPath("includeNfcFlow", pathComponents)
        val includeAngledSteps = documentConfigJson.getOptBoolean("includeAngledSteps")
            ?: throw CommonJsonError.DecodingError.errorMissingValueAtPath("includeAngledSteps", pathComponents)
        val videoDuration = deserializeVideoDuration(documentConfigJson)
        // The supported countries here come from inside documentConfig, not from the top-level
        // configuration.
        val supportedCountries = deserializeSupportedCountries(documentConfigJson)

        return OrcaDocumentConfig(
            includeNfcFlow,
            includeAngledSteps,
            videoDuration,
            supportedCountries
        )
    }

    private fun deserializeTinConfig(configurationJson: JSONObject?): OrcaTinConfig? {
        // Optional like documentConfig, and absent means no TIN config rather than an error.
        val tinConfigJson = configurationJson?.optJSONObject("tinConfig") ?: return null
        pathComponents = listOf("configuration", "tinConfig")

        val taxationCountryString = tinConfigJson.getOptString("taxationCountry")

        // Only "it" is accepted. A missing taxationCountry also falls to the else branch, so it is
        // reported as a decoding error, not as a missing value.
        return when (taxationCountryString) {
            "it" -> OrcaTinConfig(
                OrcaTinConfig.TaxationCountry.IT
            )
            else -> throw CommonJsonError.DecodingError.errorDecodingValueAtPath("taxationCountry", pathComponents)
        }
    }

    private fun deserializeVideoDuration(documentConfigJson: JSONObject): VideoDuration {
        val videoDurationString = documentConfigJson.getOptString("videoDuration")
            ?: throw CommonJsonError.DecodingError.errorMissingValueAtPath("videoDuration", pathComponents)
        return try {
            // The value is upper-cased before valueOf, so a lowercase spelling of a constant name
            // matches. Any failure is replaced by a decoding error at "videoDuration", dropping
            // the original exception.
            VideoDuration.valueOf(videoDurationString.uppercase())
        } catch (e: Exception) {
            throw CommonJsonError.DecodingError.errorDecodingValueAtPath("videoDuration", pathComponents)
        }
    }

    private fun deserializeFlowSteps(configurationJson: JSONObject?): List<OrcaFlowStep> {
        pathComponents = listOf("configuration")
        // The key must hold an array. Otherwise it is reported missing under the configuration
        // path, before the path moves to configuration/flowSteps.
        val flowStepsJson = configurationJson?.optJSONArray("flowSteps") ?: throw CommonJsonError.DecodingError.errorMissingValueAtPath("flowSteps", pathComponents)
        pathComponents = listOf("configuration", "flowSteps")

        val flowSteps = mutableListOf<OrcaFlowStep>()

        for (i in 0 until flowStepsJson.length()) {
            val flowStep = flowStepsJson.getString(i)
                ?: continue

            // Unrecognised names are skipped silently, and duplicates are kept in order. For
            // example, ["selfieFlow","foo","selfieFlow"] yields [SELFIE, SELFIE].
            when (flowStep) {
                "documentFlow" -> flowSteps.add(OrcaFlowStep.DOCUMENT)
                "selfieFlow" -> flowSteps.add(OrcaFlowStep.SELFIE)
                "addressFlow" -> flowSteps.add(OrcaFlowStep.ADDRESS)
                "tinFlow" -> flowSteps.add(OrcaFlowStep.TIN)
                "locationFlow" -> flowSteps.add(OrcaFlowStep.LOCATION)
                "contactsFlow" -> flowSteps.add(OrcaFlowStep.CONTACT_DETAILS)
            }
        }

        return flowSteps
    }

    private fun deserializeKycInfo(configurationJson: JSONObject?): KycInfo? {
        // This path stays set after the method returns, so later steps that set no path of their
        // own report under configuration/kycInfo.
        pathComponents = listOf("configuration", "kycInfo")
        // The location check runs outside the try below, so its errors reach the caller's handler
        // instead of this one.
        requiresCorrectKycInfoFormat(configurationJson)

        try {
            return configurationJson?.optJSONObject("kycInfo")?.let {
                // An absent "kycInfo" object skips deserialization and returns null.
                KycInfoDeserializer(false).deserialize(it)
            }
        } catch (e: Exception) {
            throw exceptionMapper.mapException(e, pathComponents)
        }
    }

    private fun requiresCorrectKycInfoFormat(configurationJson: JSONObject?) {
        requiresCorrectLocationFormat(configurationJson)
    }

    private fun requiresCorrectLocationFormat(configurationJson: JSONObject?) {
        // The check applies only when kycInfo.metadata.location exists. A missing level anywhere
        // in that chain passes without error.
        configurationJson?.optJSONObject("kycInfo")?.optJSONObject("metadata")?.opt("location")?.let { location ->
            if (!location.isLocationHasCorrectFormat())
                throw CommonJsonError.DecodingError.errorDecodingValueAtPath("location", pathComponents)
        }
    }

    /**
     * A location is accepted only as the string "notProvided" or as an object whose latitude and
     * longitude are both numbers. For example, {"latitude":1.5,"longitude":"2"} returns false. A
     * missing key makes JSONObject.get throw instead of returning false.
     */
    private fun Any.isLocationHasCorrectFormat(): Boolean {
        return when (this) {
            is String -> this == "notProvided"
            is JSONObject -> this["latitude"] is Number && this["longitude"] is Number
            else -> false
        }
    }
}
