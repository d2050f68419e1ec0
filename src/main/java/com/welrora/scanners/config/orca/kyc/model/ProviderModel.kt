/*
 * Pairs a provider name with a client number; both are nullable and default to null.
 */
package com.welrora.scanners.config.orca.kyc.model

import com.google.gson.annotations.SerializedName

data class ProviderModel @JvmOverloads constructor(
    @SerializedName("name") var name: String? = null,
    @SerializedName("clientNumber") var clientNumber: String? = null,
)
