package com.welrora.core.internal

/**
 * The three line MRZ of ID cards and residence permits: 90 characters.
 *
 * @param mrzText the raw MRZ string input
 */
internal class IdCardMrz(mrzText: String) : MrzDocument(mrzText) {

  override val checkRules: ChecksumRuleSet = IdCardNumberChecks(mrzText)
  override val nameRange = 60 until 90
  override val nationalityRange = 45 until 48
  override val birthDateRange = 30 until 36
  override val optionalDataRange = 38 until 44
  override val compositeCheckRange = 37..37

  private val documentCheckDigitRange = 36..36
  private val expiryCheckDigitRange = 44..44
  override val finalCheckDigitRange = 59..59

  /**
   * The whole first line after the issuing state, the dates with their check digits, and the
   * optional data of the second line.
   */
  override val compositeValue = MrzFieldCodec.packNumber(mrzText.substring(5 until 30)) +
          nationalityValue() + birthDateValue() +
          optionalDataOne + optionalDataTwo +
          mrzText.substring(48 until 59)

  override val documentCheckRange: IntRange
    get() = documentCheckDigitRange

  override val expiryCheckRange: IntRange
    get() = expiryCheckDigitRange
}
