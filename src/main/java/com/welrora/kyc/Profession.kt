/*
 * Employment, profession and industry as free text, each possibly null.
 */
package com.welrora.kyc

data class Profession @JvmOverloads constructor(
    var employment: String? = null,
    var profession: String? = null,
    var industry: String? = null,
)
