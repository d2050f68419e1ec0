package com.welrora.scanners.config.orca.qes

import com.google.gson.annotations.SerializedName

/**
 * Configuration for QES SDK.
 *
 * @param enableTestMe: If true, `configuration` and `customization` are ignored and the test mode
 * is started.
 *
 * @param configuration: Configuration parameters.
 * @param customization: Optional customization.
 */
data class QesFlowConfig(
    @SerializedName(QesKeys.ENABLE_TEST_ME)
    val enableTestMe: Boolean? = false,
    @SerializedName(QesKeys.CONFIGURATION)
    val configuration: QesConfig? = null,
    @SerializedName(QesKeys.CUSTOMIZATION)
    val customization: QesCustomization? = null
)
