package com.welrora.core.internal

/**
 * Checksum ranges for the document number of [TravelDocumentMrz].
 *
 * @see [ChecksumRuleSet]
 */
internal class DocumentNumberChecks(mrz: String) : ChecksumRuleSet(mrz) {

  /**
   * Indices 36 to 44, nine characters; a longer number goes on in the optional data from index 64,
   * one or two more characters before its check digit.
   */
  private val documentNumberRange = 36 until 45
  private val compositeRanges = listOf(64 until 65, 64 until 66)

  override val checksumRanges: List<IntRange>
    get() = compositeRanges

  override val valueRange: IntRange
    get() = documentNumberRange
}
