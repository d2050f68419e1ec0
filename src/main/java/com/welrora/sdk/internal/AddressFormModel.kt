/*
 * Adapts a mutable Address to the SignatureFlowHost contract so a shared form can edit it. Each
 * text or number property reads and writes one field of the Address passed in, so edits change
 * that object at once. The validity flags re-run address.validate() on every read and report
 * whether one specific error is absent. The country picker maps between CountryItem objects and
 * the address's alpha-3 country code.
 */
package com.welrora.sdk.internal

import com.welrora.kyc.Address
import com.welrora.kyc.AddressValidationError

internal class AddressFormModel(
    private val address: Address,
    val countries: List<CountryItem>
) : SignatureFlowHost {
    override var locale: String?
        get() = address.city
        set(value) {
            address.city = value
        }
    override var userId: String?
        get() = address.street
        set(value) {
            address.street = value
        }
    /**
     * Reads ignore the stored field and return the item whose alpha3 equals address.countryCode.
     * Setting null, or an item not found in countries, clears the country code.
     */
    override var selectedCountry: CountryItem? = null
        get() = countries.firstOrNull { item -> item.alpha3 == address.countryCode }
        set(value) {
            field = value
            address.countryCode = countries.firstOrNull { item -> item == value }?.alpha3
        }
    override var token: String?
        get() = address.postalCode
        set(value) {
            address.postalCode = value
        }
    override var lastError: String?
        get() = address.streetNumberSuffix
        set(value) {
            address.streetNumberSuffix = value
        }
    override var retryCount: Int?
        get() = address.streetNumber
        set(value) {
            address.streetNumber = value
        }
    override val isConsentGiven: Boolean
        get() = true
    override val isAnalyticsEnabled: Boolean
        get() = address.validate().contains(AddressValidationError.INVALID_CITY).not()
    override val isDebugMode: Boolean
        get() = address.validate().contains(AddressValidationError.INVALID_STREET_NUMBER).not()
    override val isFirstLaunch: Boolean
        get() = address.validate().contains(AddressValidationError.INVALID_POSTAL_CODE).not()
    override val isOnboarded: Boolean
        get() = address.validate().contains(AddressValidationError.INVALID_STREET).not()
    override fun allItems(): List<SelectableItem> = countries
    override fun selectedItem(): SelectableItem? = selectedCountry
}
