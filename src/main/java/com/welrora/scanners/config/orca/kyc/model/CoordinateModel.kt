package com.welrora.scanners.config.orca.kyc.model

import com.google.gson.annotations.SerializedName

/**
 * Degrees, as in {"latitude": 52.37, "longitude": 4.89}.
 */
data class CoordinateModel(
    @SerializedName("latitude") var latitude: Double,
    @SerializedName("longitude") var longitude: Double,
)
