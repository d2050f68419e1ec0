/*
 * Holds the optional flavor; when it is null, DocumentLauncher uses a default OrcaFlavor.
 */
package com.welrora.scanners.config.orca.document

import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig
import com.google.gson.annotations.SerializedName

data class DocumentCustomization(
    @SerializedName(DocumentKeys.FLAVOR)
    val flavor: OrcaFlavorConfig?,
)
