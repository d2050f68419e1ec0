package com.welrora.core.internal

import com.welrora.core.mrz.MrtdMrzInfoValidationError

/**
 * Validates a travel document MRZ: each check digit, the dates, and the country codes.
 *
 * @property checksumValidator injected verification controller
 */
internal class TravelDocumentValidator(
  private val checksumValidator: ChecksumVerifier = ChecksumVerifier()
) : MrzValidationRule<MrtdMrzInfoValidationError> {

  /**
   * Errors come in the order of MrtdMrzInfoValidationError; an empty list means the MRZ passed.
   */
  override fun validate(parsedMrz: ParsedMrz): List<MrtdMrzInfoValidationError> {
    require(parsedMrz is MrzDocument) { "This PARSED MRZ type is not supported." }

    val document = parsedMrz as MrzDocument
    val number = document.checkRules.resolvedField
    return with(document) {
      listOfNotNull(
        MrtdMrzInfoValidationError.INVALID_DOCUMENT_NUMBER.unless(checksumValidator.verify(number.checkDigit, number.value)),
        MrtdMrzInfoValidationError.INVALID_BIRTH_DATE.unless(
          birthDate != null && checksumValidator.verify(text(documentCheckRange), text(birthDateRange))
        ),
        MrtdMrzInfoValidationError.INVALID_EXPIRATION_DATE.unless(
          expirationDate != null && checksumValidator.verify(text(expiryCheckRange), text(optionalDataRange))
        ),
        MrtdMrzInfoValidationError.INVALID_ISSUING_COUNTRY.unless(countryPattern.matches(issuingState)),
        MrtdMrzInfoValidationError.INVALID_NATIONALITY.unless(countryPattern.matches(nationality)),
        MrtdMrzInfoValidationError.INVALID_TOTAL_CHECKSUM.unless(
          checksumValidator.verify(text(finalCheckDigitRange), compositeValue)
        )
      )
    }
  }

  private fun MrtdMrzInfoValidationError.unless(passed: Boolean) = if (passed) null else this

  private companion object {
    /**
     * One to three letters, e.g. "D" for Germany.
     */
    val countryPattern = "[A-Z]{1,3}".toRegex()
  }
}
