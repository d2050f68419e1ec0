/*
 * Checks how configuration errors are worded. OrcaExceptionMapper turns an exception plus the path
 * being read into an error, and KycInputProcessor and OrcaFlavorDeserializer report a missing or
 * undecodable key together with its dotted path. A decoded flavor, once turned into an OrcaFlavor,
 * keeps the given values and takes the rest from the default.
 */
package com.welrora.adapters.common

import org.robolectric.RuntimeEnvironment
import com.welrora.adapters.kyc.KycInputProcessor
import com.welrora.adapters.serialization.OrcaFlavorDeserializer
import com.welrora.orca.core.flavor.OrcaColors.OrcaColor
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.core.flavor.OrcaLocalization
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.flavor.extensions.toOrcaFlavor
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigurationErrorsTest {

    private val mapper = OrcaExceptionMapper()

    @Test
    fun aNestedFailKeepsItsDescriptionAtItsPathAndOthersAreIncorrectConfiguration() {
        // A JSONException carrying a fail JSON keeps its description, placed at the path being read;
        // anything unexpected becomes IncorrectConfiguration.
        val nested = JSONException(FourthlineOutputProcessor.toFailJson(5, "Invalid email").toString())
        // The path list is joined with dots, so [configuration, kycInfo] becomes
        // 'configuration.kycInfo'.
        assertEquals("Invalid email at path 'configuration.kycInfo'.", mapper.mapException(nested, listOf("configuration", "kycInfo")).message)
        // An exception that carries no fail JSON gives the IncorrectConfiguration object itself,
        // not a message.
        assertEquals(CommonJsonError.IncorrectConfiguration, mapper.mapException(IllegalStateException(), emptyList()))
    }

    @Test
    fun eachFlowConfigurationErrorNamesItsOwnPath() {
        fun error(config: String) = runCatching { KycInputProcessor.fromJson(config) }.exceptionOrNull()?.message
        // customFlow needs flowSteps inside configuration, so its absence is reported at that
        // path.
        assertEquals("Missing value for key 'flowSteps' at path 'configuration'.", error("""{"flowType":"customFlow","configuration":{}}"""))
        // An unknown flowType fails at the top level, where the path list is empty and the message
        // shows ''.
        assertEquals("Could not decode value for key 'flowType' at path ''.", error("""{"flowType":"nextFlow"}"""))
    }

    @Test
    fun flavorIsDecodedAndABadColorNamesItsPath() {
        val deserializer = OrcaFlavorDeserializer(mapper)
        val config = deserializer.deserializeOrcaFlavor(
            JSONObject("""{"flavor": {"colors": {"colorsLight": {"primary": "#FF0000"}}, "language": "de"}}"""),
            listOf("configuration")
        )!!
        val flavor = config.toOrcaFlavor(RuntimeEnvironment.getApplication())
        // "#FF0000" gains full alpha and becomes 0xFFFF0000.
        assertEquals(OrcaColor.FromLong(0xFFFF0000), flavor.colorsLight.palette.primary)
        // colorsDark was not given, so it equals a default OrcaFlavor's.
        assertEquals(OrcaFlavor().colorsDark, flavor.colorsDark)
        assertEquals(OrcaLocalization.LanguageType.DE, flavor.localization.fixedLanguage)

        // The bad colour sits five keys below configuration, and the message names the full path
        // to the object that holds textColor.
        val error = runCatching {
            deserializer.deserializeOrcaFlavor(
                JSONObject("""{"flavor": {"colors": {"colorsLight": {"buttons": {"primary": {"textColor": "blueish"}}}}}}"""),
                listOf("configuration")
            )
        }.exceptionOrNull() as CommonJsonError.DecodingError
        assertEquals(
            "Could not decode value for key 'textColor' at path 'configuration.flavor.colors.colorsLight.buttons.primary'.",
            error.message
        )
    }
}
