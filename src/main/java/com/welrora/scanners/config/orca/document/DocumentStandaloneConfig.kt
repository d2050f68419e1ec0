/*
 * Top-level JSON shape read by DocumentLauncher. Every field is nullable; the launcher treats a
 * null enableTestMe as false and a null customization as the default flavor.
 */
package com.welrora.scanners.config.orca.document

import com.google.gson.annotations.SerializedName

data class DocumentStandaloneConfig(
    @SerializedName(DocumentKeys.ENABLE_TEST_ME)
    val enableTestMe: Boolean? = false,
    @SerializedName(DocumentKeys.CONFIGURATION)
    val configuration: DocumentConfig? = null,
    @SerializedName(DocumentKeys.CUSTOMIZATION)
    val customization: DocumentCustomization? = null,
)
