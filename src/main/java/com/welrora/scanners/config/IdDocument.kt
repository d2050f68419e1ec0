/*
 * Describes one accepted identity document for Gson by its serialized names; nfcIssueDate and
 * validityPeriod are optional and default to null.
 */
package com.welrora.scanners.config

import com.google.gson.annotations.SerializedName

data class IdDocument(
    @SerializedName("type") val type: String,
    @SerializedName("nationalities") val nationalities: List<String>,
    @SerializedName("nfcIssueDate") val nfcIssueDate: String? = null,
    @SerializedName("validityPeriod") val validityPeriod: Int? = null
)
