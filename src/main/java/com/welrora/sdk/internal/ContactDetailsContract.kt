package com.welrora.sdk.internal

/**
 * The contact details the KYC contacts step edits: email, mobile number and the country whose dial
 * code prefixes the number.
 */
internal interface ContactDetailsContract {
    fun setSelectedCountry(value: CountryItem?)
    fun isEmailValid(): Boolean
    fun isMobileValid(): Boolean
    fun getCountries(): List<CountryItem>
    fun getSelectedCountry(): CountryItem?
    fun getMobileNumber(): String?
    fun getEmail(): String?
    fun setEmail(value: String?)
    fun setMobileNumber(value: String?)
}
