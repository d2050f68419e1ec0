package com.welrora.kyc.internal

import com.welrora.kyc.KycInfo

/**
 * The errors of each part of the KYC data, keyed by the part's name. Parts that are absent or have
 * no errors are left out, so an empty map means the data is valid.
 */
internal fun KycInfo.validationErrors(): Map<String, List<Enum<*>>> =
    listOfNotNull(
        "provider" to provider.validate(),
        "person" to person.validate(),
        document?.let { "document" to it.validate() },
        address?.let { "address" to it.validate() },
        contacts?.let { "contacts" to it.validate() },
        taxInfo?.let { "taxInfo" to it.validate() },
    ).filter { it.second.isNotEmpty() }.toMap()
