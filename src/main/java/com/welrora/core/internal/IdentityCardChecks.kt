package com.welrora.core.internal

/**
 * Checksum ranges for [FrenchIdentityMrz].
 *
 * @property identityNumberRange targets the identity number
 * @property noChecksumRanges there are no further checksum ranges
 */
internal class IdentityCardChecks(mrz: String) : ChecksumRuleSet(mrz) {

  /**
   * Indices 36 to 47, twelve characters; no checksum ranges are supplied for this field.
   */
  private val identityNumberRange = 36 until 48
  private val noChecksumRanges = emptyList<IntRange>()

  override val checksumRanges: List<IntRange>
    get() = noChecksumRanges

  override val valueRange: IntRange
    get() = identityNumberRange
}
