/*
 * Runs two independent checks on a ParsedMrzData. It returns the document number error first and
 * the total checksum error second, and an empty list means both checks passed.
 */
package com.welrora.core.internal

import com.welrora.core.mrz.IdlMrzInfoValidationError

/**
 * Specialized evaluation rule validating parsed document contents
 * Checks that the document number consists of digits only and confirms checksum integrity
 *
 * @property checksumValidator injected verification controller
 */
internal class DocumentValidator(
  private val checksumValidator: ChecksumVerifier = ChecksumVerifier()
) : MrzValidationRule<IdlMrzInfoValidationError> {

  override fun validate(parsedMrz: ParsedMrz): List<IdlMrzInfoValidationError> {
    // Any other ParsedMrz type fails here with IllegalArgumentException, before either check runs.
    require(parsedMrz is ParsedMrzData) { "This PARSED MRZ type is not supported." }

    val data = parsedMrz as ParsedMrzData
    return listOfNotNull(
            validateDocumentNumber(data),
            validateTotalChecksum(data)
        )
  }

  private fun validateTotalChecksum(parsedMrz: ParsedMrzData): IdlMrzInfoValidationError? {
    val checkDigit = parsedMrz.checkDigit
    val numberToBeChecked = parsedMrz.identifier

    // The check digit is verified against the whole identifier. For DutchIdParser that identifier
    // is the cleaned prefix, then the document number, then the packed field at indices 16 to 28.
    val verifyChecksumDigit = checksumValidator.verify(checkDigit, numberToBeChecked)
    return if (verifyChecksumDigit) null else IdlMrzInfoValidationError.INVALID_TOTAL_CHECKSUM
  }

  private fun validateDocumentNumber(parsedMrz: ParsedMrzData): IdlMrzInfoValidationError? {
    // all returns true on an empty string, so an empty document number passes this check.
    return if (parsedMrz.documentNumber.all { it.isDigit() }) null
    else IdlMrzInfoValidationError.INVALID_DOCUMENT_NUMBER
  }
}
