package com.welrora.core.internal

/**
 * Where a document number and its check digit stand in an MRZ. The number fills valueRange and its
 * check digit follows. When a filler "<" stands there instead, the number is longer and goes on in
 * one of checksumRanges, with its check digit right after that range and a filler after the digit.
 * Of the ranges that fit, the first whose check digit verifies wins, else the first that fits.
 *
 * @param mrz the MRZ lines joined without separators
 */
internal abstract class ChecksumRuleSet(private val mrz: String) {

    abstract val checksumRanges: List<IntRange>
    abstract val valueRange: IntRange

    /**
     * @property value the number as written, fillers included, which its check digit covers
     * @property endIndex the index of its check digit
     */
    data class ResolvedField(val value: String, val checkDigit: String, val endIndex: Int)

    val resolvedField: ResolvedField by lazy {
        val checkIndex = valueRange.last + 1
        val candidates = if (mrz[checkIndex] == '<') checksumRanges.map { range ->
            ResolvedField(mrz.substring(valueRange) + mrz.substring(range), mrz.substring(range.last + 1, range.last + 2), range.last + 1)
        }.filter { it.endIndex + 1 == mrz.length || mrz[it.endIndex + 1] == '<' } else emptyList()
        candidates.firstOrNull { ChecksumVerifier().verify(it.checkDigit, it.value) }
            ?: candidates.firstOrNull()
            ?: ResolvedField(mrz.substring(valueRange), mrz.substring(checkIndex, checkIndex + 1), checkIndex)
    }
}
