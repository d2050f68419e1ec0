/*
 * The person's tax residence. validate requires both fields, and IdentificationBlock writes the
 * country as alpha-3.
 */
package com.welrora.kyc

import com.welrora.core.Validatable

data class TaxInfo @JvmOverloads constructor(
    var taxationCountryCode: String? = null,
    var taxpayerIdentificationNumber: String? = null,
) : Validatable<TaxInfoValidationError> {

    /**
     * An empty list means both checks passed; whitespace-only values count as missing.
     */
    override fun validate(): List<TaxInfoValidationError> {

        val errors = mutableListOf<TaxInfoValidationError>()

        if (taxationCountryCode.isNullOrBlank())
            errors.add(TaxInfoValidationError.INVALID_TAXATION_COUNTRY)

        if (taxpayerIdentificationNumber.isNullOrBlank())
            errors.add(TaxInfoValidationError.INVALID_TAXPAYER_IDENTIFICATION_NUMBER)

        return errors
    }
}
