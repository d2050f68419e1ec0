package com.welrora.nfc

/**
 * Additional personal details of a travel document chip (its DG11); null when the chip omits them.
 */
data class PersonalDetails(
    val personalNumber: String?,
)
