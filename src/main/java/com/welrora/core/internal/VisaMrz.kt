/*
 * Places the visa fields for MrzDocument. Positions differ from TravelDocumentMrz: the name runs
 * to index 43, and the personal number spans 72 to 85. OptionalDataChecks supplies the value
 * range.
 */
package com.welrora.core.internal

internal class VisaMrz(mrzText: String) : MrzDocument(mrzText) {

  override val checkRules: ChecksumRuleSet = OptionalDataChecks(mrzText)
  override val nameRange = 5 until 44
  override val nationalityRange = 54 until 57
  override val birthDateRange = 57 until 63
  override val optionalDataRange = 65 until 71
  override val compositeCheckRange = 64..64
  override val personalNumberRange = 72..85

  private val documentCheckDigitRange = 63..63
  private val expiryCheckDigitRange = 71..71
  override val finalCheckDigitRange = 87..87

  /**
   * Joins packed indices 44 to 53, then the nationality, birth date and optional data, and then
   * packed indices 72 to 86.
   */
  override val compositeValue = MrzFieldCodec.packNumber(mrzText.substring(44 until 54)) +
          nationalityValue() + birthDateValue() +
          optionalDataOne + optionalDataTwo +
          MrzFieldCodec.packNumber(mrzText.substring(72 until 87))

  override val documentCheckRange: IntRange
    get() = documentCheckDigitRange

  override val expiryCheckRange: IntRange
    get() = expiryCheckDigitRange
}
