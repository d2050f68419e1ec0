package com.welrora.adapters.serialization

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import org.json.JSONObject

/**
 * Reads the "flavor" object of a product's configuration.
 */
interface FlavorDeserializer {
    /**
     * Null when the configuration has no flavor. pathComponents is the path of the configuration,
     * used in the errors.
     */
    fun deserializeOrcaFlavor(configuration: JSONObject, pathComponents: List<String>): OrcaFlavorConfig?
}
