package com.welrora.kyc

import com.welrora.core.Gender
import com.welrora.core.Validatable
import java.util.Date

data class Person @JvmOverloads constructor(
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var gender: Gender? = null,
    var nationalityCode: String? = null,
    var birthCountryCode: String? = null,
    var birthPlace: String? = null,
    var birthDate: Date? = null,
) : Validatable<PersonValidationError> {

    override fun validate(): List<PersonValidationError> {

        // An empty list means every check passed. Middle name, birth data and nationality are
        // optional.
        val errors = mutableListOf<PersonValidationError>()

        if (firstName.isNullOrBlank())
            errors.add(PersonValidationError.INVALID_FIRST_NAME)

        if (lastName.isNullOrBlank())
            errors.add(PersonValidationError.INVALID_LAST_NAME)

        // UNKNOWN is a valid answer; only a missing gender is invalid.
        if (gender == null)
            errors.add(PersonValidationError.INVALID_GENDER)

        return errors
    }
}
