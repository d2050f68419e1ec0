/*
 * Fixes, for MrzDocument, the positions of each field in the MRZ text. DocumentNumberChecks
 * resolves the document number, which may run on past index 44 into the optional data.
 */
package com.welrora.core.internal

import kotlin.math.max

/**
 * MRZ document whose fields are read from fixed positions of the raw MRZ text.
 *
 * @param mrzText the raw MRZ string input
 */
internal class TravelDocumentMrz(mrzText: String) : MrzDocument(mrzText) {

  override val checkRules: ChecksumRuleSet = DocumentNumberChecks(mrzText)
  override val nameRange = 5 until 36
  override val nationalityRange = 46 until 49
  override val birthDateRange = 49 until 55
  override val optionalDataRange = 57 until 63
  override val compositeCheckRange = 56..56
  /**
   * Starts one past the resolved document number's endIndex, but never before 64. For example,
   * endIndex 65 gives 66..70, and endIndex 44 gives 64..70.
   */
  override val personalNumberRange = max(checkRules.resolvedField.endIndex + 1, 64)..70

  private val documentCheckDigitRange = 55..55
  private val expiryCheckDigitRange = 63..63
  override val finalCheckDigitRange = 71..71

  /**
   * Joins indices 36 to 45, then the nationality, birth date and both optional data values, and
   * then raw indices 64 to 70.
   */
  override val compositeValue = MrzFieldCodec.packNumber(mrzText.substring(36 until 46)) +
          nationalityValue() + birthDateValue() +
          optionalDataOne + optionalDataTwo +
          mrzText.substring(64 until 71)

  override val documentCheckRange: IntRange
    get() = documentCheckDigitRange

  override val expiryCheckRange: IntRange
    get() = expiryCheckDigitRange
}
