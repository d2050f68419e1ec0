package com.welrora.scanners.config

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped issuing country with its accepted IdDocument list, read from the idDocuments key.
 */
data class SupportedCountryInfo(
    @SerializedName("issuingCountry") val issuingCountry: String,
    @SerializedName("idDocuments") val idDocument: List<IdDocument>
)
