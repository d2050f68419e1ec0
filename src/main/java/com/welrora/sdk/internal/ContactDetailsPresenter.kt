/*
 * Keeps a contact form's email and mobile in the shared Contacts object, storing the mobile as the
 * selected country's prefix and the local number joined by one space. Prefix and number are both
 * read back from that string, so each setter rewrites it whole. At construction a country is
 * picked from the stored prefix, or else a default.
 */
package com.welrora.sdk.internal

import com.welrora.kyc.Contacts
import com.welrora.kyc.ContactsValidationError
import java.util.Locale
import javax.inject.Inject

internal class ContactDetailsPresenter @Inject constructor(
    private val contacts: Contacts,
    private val cellularManager: CellularManager,
    private var countries: List<CountryItem>
) : ContactDetailsContract {

    private var emailInput: String? = null
    private var phoneInput: String? = null
    private var selectedItem: CountryItem? = null
        set(value) {
            // This runs before the field changes so that the current number is kept: switching a
            // stored "+44 7700" to a "+1" country gives "+1 7700", and a null country leaves
            // "7700".
            contacts.mobile = "${value?.prefix ?: ""} ${getMobileNumber().orEmpty()}".trim()

            field = value
        }

    init {
        // Assigning through the setter also rewrites contacts.mobile with the chosen country's
        // prefix.
        selectedItem = when {
            selectedItem == null && contacts.mobile != null -> findCountryFromMobile()
            selectedItem == null -> defaultCountry().also { contacts.mobile = "${it.prefix} ${getMobileNumber().orEmpty()}".trim() }
            else -> selectedItem
        }
    }

    override fun setSelectedCountry(value: CountryItem?) {
        selectedItem = value
    }

    override fun isEmailValid(): Boolean =
        !contacts.validate().contains(ContactsValidationError.INVALID_EMAIL)

    override fun isMobileValid(): Boolean =
        !contacts.validate().contains(ContactsValidationError.INVALID_MOBILE)

    override fun getCountries(): List<CountryItem> = countries

    override fun getSelectedCountry(): CountryItem? = selectedItem

    /**
     * Only the second space-separated token counts, so a bare prefix yields null.
     */
    override fun getMobileNumber(): String? = contacts.mobile?.split(" ")?.getOrNull(1)

    override fun getEmail(): String? = contacts.email

    override fun setEmail(value: String?) {
        contacts.email = value
        emailInput = value
    }

    override fun setMobileNumber(value: String?) {
        contacts.mobile = "${selectedItem?.prefix ?: ""} $value".trim()
        phoneInput = value
    }

    private fun findCountryFromMobile(): CountryItem {
        val dialCode = contacts.mobile?.split(" ")?.getOrNull(0)
        // With no prefix match the default country is used and the stored number is dropped,
        // leaving only its prefix.
        return getCountries().firstOrNull { it.prefix == dialCode } ?: defaultCountry().also {
            contacts.mobile = it.prefix
        }
    }

    // Prefers the cellular network's country, then the device locale, and falls back to the Netherlands.
    private fun defaultCountry(): CountryItem {
        // Each lazy lookup runs only if the earlier ones found nothing; first throws if this
        // fallback is reached and no country has alpha3 "NLD".
        val nld by lazy { getCountries().first { it.alpha3 == "NLD" } }
        val cellular by lazy {
            getCountries().firstOrNull { it.alpha2.normalizeText() == cellularManager.title?.normalizeText() }
        }
        val locale by lazy {
            getCountries().firstOrNull { it.alpha2.normalizeText() == Locale.getDefault().country.normalizeText() }
        }
        return cellular ?: locale ?: nld
    }
}
