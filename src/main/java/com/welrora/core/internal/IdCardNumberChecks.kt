package com.welrora.core.internal

/**
 * Checksum ranges for the document number of [IdCardMrz].
 *
 * @see [ChecksumRuleSet]
 */
internal class IdCardNumberChecks(mrz: String) : ChecksumRuleSet(mrz) {

  /**
   * Indices 5 to 13, nine characters; a longer number goes on in the optional data from index 15,
   * up to twelve more characters before its check digit.
   */
  private val documentNumberRange = 5 until 14
  private val continuationRanges = (15..27).map { 15 until it }

  override val checksumRanges: List<IntRange>
    get() = continuationRanges

  override val valueRange: IntRange
    get() = documentNumberRange
}
