/*
 * Gson model with an optional flavor; QesLauncher uses OrcaFlavor() when null.
 */
package com.welrora.scanners.config.orca.qes

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import com.google.gson.annotations.SerializedName

data class QesCustomization(
    @SerializedName(QesKeys.FLAVOR)
    val flavor: OrcaFlavorConfig?
)
