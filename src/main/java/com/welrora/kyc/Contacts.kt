/*
 * Validates a contact's email, phone and mobile: validate runs three independent checks and
 * returns one error for each failing field, so an empty list means every check passed.
 */
package com.welrora.kyc

import com.welrora.core.Validatable

data class Contacts @JvmOverloads constructor(
    var email: String? = null,
    var phone: String? = null,
    var mobile: String? = null,

    ) : Validatable<ContactsValidationError> {

    private fun isEmailValid(): Boolean {
        // A null email is invalid.
        val value = email?.lowercase() ?: return false
        val regex = "[_\\-a-zA-Z0-9.+]+@[a-zA-Z0-9](\\.?[\\-a-zA-Z0-9]*[a-zA-Z0-9])*"
        val matches = value.matches(regex.toRegex())

        // A string that matches the pattern still fails if it is longer than 254 characters.
        return matches && value.length <= 254
    }

    private fun isPhoneValid(): Boolean =
        phone?.let { isPhoneNumber(it) } ?: true

    private fun isMobileValid(): Boolean =
        mobile?.let { isPhoneNumber(it) } ?: false

    override fun validate(): List<ContactsValidationError> {

        val errors = mutableListOf<ContactsValidationError>()

        if (!isEmailValid())
            errors.add(ContactsValidationError.INVALID_EMAIL)

        if (!isPhoneValid())
            errors.add(ContactsValidationError.INVALID_PHONE)

        if (!isMobileValid())
            errors.add(ContactsValidationError.INVALID_MOBILE)

        return errors
    }

    private fun isPhoneNumber(text: String): Boolean {
        // The pattern alone would also accept "" and "   ", which isNotBlank rejects; "+41 79 123"
        // passes.
        val regex = """^\+?[0-9 ]*$"""
        return text.isNotBlank() && text.matches(regex.toRegex())
    }

}
