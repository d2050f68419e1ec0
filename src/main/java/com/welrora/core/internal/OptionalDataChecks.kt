/*
 * Gives ChecksumRuleSet indices 44 to 52 as the value range, with no extra checksum ranges.
 * VisaMrz uses it.
 */
package com.welrora.core.internal

internal class OptionalDataChecks(mrz: String) : ChecksumRuleSet(mrz) {

  private val optionalDataRange = 44 until 53
  private val noChecksumRanges = emptyList<IntRange>()

  override val checksumRanges: List<IntRange>
    get() = noChecksumRanges

  override val valueRange: IntRange
    get() = optionalDataRange
}
