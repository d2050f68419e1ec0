package com.welrora.kyc

import com.welrora.core.Validatable

/**
 * countryCode may be alpha-2 or alpha-3; it is written as alpha-3.
 */
data class Address @JvmOverloads constructor(
    var street: String? = null,
    var streetNumber: Int? = null,
    var streetNumberSuffix: String? = null,
    var postalCode: String? = null,
    var region: String? = null,
    var city: String? = null,
    var countryCode: String? = null,
) : Validatable<AddressValidationError> {

    override fun validate(): List<AddressValidationError> {

        // A missing value is invalid; suffix, region and country are optional.
        val errors = mutableListOf<AddressValidationError>()

        if (street.isNullOrBlank())
            errors.add(AddressValidationError.INVALID_STREET)

        if ((streetNumber ?: 0) <= 0)
            errors.add(AddressValidationError.INVALID_STREET_NUMBER)

        if (postalCode.isNullOrBlank())
            errors.add(AddressValidationError.INVALID_POSTAL_CODE)

        if (city.isNullOrBlank())
            errors.add(AddressValidationError.INVALID_CITY)

        return errors
    }
}
