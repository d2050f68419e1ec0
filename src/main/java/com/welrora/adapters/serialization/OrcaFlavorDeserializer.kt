/*
 * Turns the optional "flavor" object of a configuration into an OrcaFlavorConfig of color modes
 * and a language. deserializeOrcaFlavor checks the shape first, then checkColors walks every color
 * value before Gson reads the colors, so Gson only gets input that has passed those checks. Errors
 * inside the flavor go to the ExceptionMapper with the flavor's path; a flavor that is not an
 * object throws its decoding error directly, outside that mapping.
 */
package com.welrora.adapters.serialization

import android.graphics.Color
import com.google.gson.Gson
import com.welrora.adapters.common.ExceptionMapper
import com.welrora.scanners.config.LanguageConfig
import com.welrora.scanners.config.orca.common.CommonJsonError
import com.welrora.scanners.config.orca.flavor.OrcaColorModeConfig
import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import org.json.JSONObject

/**
 * Reads {"flavor": {"colors": {"colorsLight": {…}, "colorsDark": {…}}, "language": "de"}}. Every
 * value under colors must be an object or a color string; the first bad one fails with its key and
 * path, e.g. key "textColor" at "customization.flavor.colors.colorsLight.buttons.primary".
 */
class OrcaFlavorDeserializer(private val exceptionMapper: ExceptionMapper) : FlavorDeserializer {

    private val languages = listOf(
        LanguageConfig.English, LanguageConfig.Dutch, LanguageConfig.Spanish, LanguageConfig.French,
        LanguageConfig.Italian, LanguageConfig.German, LanguageConfig.Greek, LanguageConfig.Polish,
        LanguageConfig.Portuguese, LanguageConfig.Romanian
    )

    override fun deserializeOrcaFlavor(configuration: JSONObject, pathComponents: List<String>): OrcaFlavorConfig? {
        // Absent and JSON null both give null.
        if (configuration.isNull("flavor")) return null
        val flavorJson = configuration.optJSONObject("flavor")
            ?: throw CommonJsonError.DecodingError.errorDecodingValueAtPath("flavor", pathComponents)
        val path = pathComponents + "flavor"
        try {
            val colors = if (flavorJson.isNull("colors")) null else {
                val colorsJson = flavorJson.optJSONObject("colors")
                    ?: throw CommonJsonError.DecodingError.errorDecodingValueAtPath("colors", path)
                // Runs before Gson, so a bad color fails with its own key and path rather than a
                // Gson error.
                checkColors(colorsJson, path + "colors")
                Gson().fromJson(colorsJson.toString(), OrcaColorModeConfig::class.java)
            }
            // The code is matched, ignoring case, against the languageCode names of the ten
            // languages listed above; no match fails at key 'language'.
            val language = flavorJson.getOptString("language")?.let { code ->
                languages.firstOrNull { it.languageCode.name.equals(code, ignoreCase = true) }
                    ?: throw CommonJsonError.DecodingError.errorDecodingValueAtPath("language", path)
            }
            return OrcaFlavorConfig(colors, language)
        } catch (e: Exception) {
            // Every failure in the try, the decoding errors thrown above included, is handed to
            // the mapper with the flavor's path.
            throw exceptionMapper.mapException(e, path)
        }
    }

    private fun checkColors(json: JSONObject, path: List<String>) {
        // Each recursion adds the object's key to the path, so a bad string under
        // colorsLight.buttons reports the path ending in colors.colorsLight.buttons.
        json.keys().forEach { key ->
            when (val value = json.get(key)) {
                is JSONObject -> checkColors(value, path + key)
                is String -> if (runCatching { Color.parseColor(value) }.isFailure) {
                    throw CommonJsonError.DecodingError.errorDecodingValueAtPath(key, path)
                }
                else -> throw CommonJsonError.DecodingError.errorDecodingValueAtPath(key, path)
            }
        }
    }
}
