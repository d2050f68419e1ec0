/*
 * Records the taxation country code and taxpayer identification number as optional strings mapped
 * to JSON by Gson.
 */
package com.welrora.scanners.config.orca.kyc.model

import com.google.gson.annotations.SerializedName

data class TaxInfoModel @JvmOverloads constructor(
    @SerializedName("taxationCountryCode")
    var taxationCountryCode: String? = null,
    @SerializedName("taxpayerIdentificationNumber")
    var taxpayerIdentificationNumber: String? = null,
)
