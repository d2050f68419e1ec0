package com.welrora.kyc

import java.util.Locale
import java.util.MissingResourceException

object CountryCodes {

    /**
     * Maps an ISO 3166 alpha-2 code to alpha-3, e.g. "NL" gives "NLD". Alpha-3 codes and codes
     * without a known country are returned unchanged.
     */
    fun mapToAlpha3IfNeeded(countryCode: String): String {
        if (countryCode.length != 2) return countryCode
        return try {
            Locale("", countryCode.uppercase(Locale.ROOT)).isO3Country.ifEmpty { countryCode }
        } catch (e: MissingResourceException) {
            countryCode
        }
    }
}
