package com.welrora.core.internal

/**
 * Checksum ranges for the document number of [TravelDocumentMrz].
 *
 * @see [ChecksumRuleSet]
 */
internal class DocumentNumberChecks(mrz: String) : ChecksumRuleSet(mrz) {

  /**
   * Indices 36 to 44, nine characters; both checksum ranges start at index 64.
   */
  private val documentNumberRange = 36 until 45
  private val compositeRanges = listOf(64 until 64, 64 until 66)

  override val checksumRanges: List<IntRange>
    get() = compositeRanges

  override val valueRange: IntRange
    get() = documentNumberRange
}
