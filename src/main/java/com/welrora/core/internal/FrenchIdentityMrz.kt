package com.welrora.core.internal

/**
 * Inherits from [MrzDocument] and accounts for French identity card specifics
 * Passes string inputs into base class constructor and configures ranges, check rules, and final strings
 *
 * @param mrzText the raw MRZ string input
 */
internal class FrenchIdentityMrz(mrzText: String) : MrzDocument(mrzText) {

  override val checkRules: ChecksumRuleSet = IdentityCardChecks(mrzText)

  /**
   * Lazy because nameField and documentNumberField are declared below and are not yet set while
   * this line initializes.
   */
  override val lazyLine: String by lazy { documentNumberField + "<<" + nameField }
  override val birthDateRange = 63 until 69
  override val compositeCheckRange = 70..70
  override val finalCheckDigitRange = 71..71
  override val issuingState = "FRA"
  override val optionalDataOne = ""
  override val optionalDataTwo = ""

  /**
   * Replacement runs left to right without overlap: "AB<<CD" becomes "AB<CD" and "<<<<" becomes
   * "<<".
   */
  private val nameField = MrzFieldCodec.packName(mrzText.substring(49 until 63).replace("<<", "<"))
  private val documentNumberField = MrzFieldCodec.packName(mrzText.substring(5 until 30))
  private val documentCheckDigitRange = 69..69

  /**
   * Starts from the fixed "IDFRA" and leaves out optional data, which is always empty for this
   * card.
   */
  override val compositeValue = "IDFRA" +
          MrzFieldCodec.packSegment(mrzText.substring(5 until 30)) +
          mrzText.substring(30 until 49) +
          MrzFieldCodec.packSegment(mrzText.substring(49 until 63)) +
          nationalityValue() + birthDateValue() + expiryValue()

  override val documentCheckRange: IntRange
    get() = documentCheckDigitRange
}
