/*
 * Validation settings: the minimum age defaults to 18, and supportedCountries is nullable and
 * defaults to null.
 */
package com.welrora.vision.document

import com.welrora.core.CountryNetworkModel

data class DocumentValidationConfig(
    val minPersonAge: Int = 18,
    val supportedCountries: List<CountryNetworkModel>? = null,
)
