package com.welrora.kyc

import com.welrora.core.Validatable

/**
 * The party the KYC data is collected for. Both values are written at the top of the KYC XML, so
 * both are required.
 */
data class Provider @JvmOverloads constructor(
    var name: String? = null,
    var clientNumber: String? = null,
) : Validatable<ProviderValidationError> {

    override fun validate(): List<ProviderValidationError> {

        val errors = mutableListOf<ProviderValidationError>()

        if (name.isNullOrBlank())
            errors.add(ProviderValidationError.INVALID_NAME)

        if (clientNumber.isNullOrBlank())
            errors.add(ProviderValidationError.INVALID_CLIENT_NUMBER)

        return errors
    }
}
