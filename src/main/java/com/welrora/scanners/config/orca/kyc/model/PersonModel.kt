/*
 * Holds a person's names, gender, nationality and birth details as strings mapped to JSON by Gson;
 * every field is nullable and starts as null.
 */
package com.welrora.scanners.config.orca.kyc.model

import com.google.gson.annotations.SerializedName

data class PersonModel @JvmOverloads constructor(
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("middleName") var middleName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("nationalityCode") var nationalityCode: String? = null,
    @SerializedName("birthCountryCode") var birthCountryCode: String? = null,
    @SerializedName("birthPlace") var birthPlace: String? = null,
    @SerializedName("birthDate") var birthDate: String? = null,
)
