/*
 * Writes an address as child elements, one for each non-null field, in a fixed order: street,
 * number, suffix, postal code, region, city, country. City and country text is written by their
 * own blocks. Other values are written directly, and the street number goes through toString.
 */
package com.welrora.kyc.internal

import com.welrora.kyc.Address

/**
 * Write address data such as `Street`, `City` etc.
 */
internal class AddressBlock(private val address: Address) : (XmlWriter) -> Unit {
    override fun invoke(writer: XmlWriter) {
        addAddressFields(writer)
    }

    private fun addAddressFields(writer: XmlWriter) {
        address.street?.let { writer.element("Street") { text(it) } }
        address.streetNumber?.let { writer.element("StreetNumber") { text(it.toString()) } }
        address.streetNumberSuffix?.let { writer.element("StreetNumberSuffix") { text(it) } }
        address.postalCode?.let { writer.element("PostalCode") { text(it) } }
        address.region?.let { writer.element("Region") { text(it) } }
        address.city?.let { writer.element("City", AddressCityBlock(it)) }
        // Inside AddressCountryBlock, the country code passes through
        // CountryCodes.mapToAlpha3IfNeeded before it is written.
        address.countryCode?.let { writer.element("Country", AddressCountryBlock(it)) }
    }
}
