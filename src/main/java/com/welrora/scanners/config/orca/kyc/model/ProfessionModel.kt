/*
 * Carries employment, profession and industry as nullable strings for Gson mapping, each
 * defaulting to null.
 */
package com.welrora.scanners.config.orca.kyc.model

import com.google.gson.annotations.SerializedName

data class ProfessionModel @JvmOverloads constructor(
    @SerializedName("employment") var employment: String? = null,
    @SerializedName("profession") var profession: String? = null,
    @SerializedName("industry") var industry: String? = null,
)
