package com.welrora.sdk.internal

/**
 * The residence country of the address and the countries to choose it from.
 */
internal interface AddressRepository : SessionBase {
    var selectedCountry: CountryItem?
}
