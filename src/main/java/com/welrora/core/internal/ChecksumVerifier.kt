package com.welrora.core.internal

/**
 * Verifies MRZ check digits: each character's value (digits as such, A to Z as 10 to 35, the
 * filler "<" as 0) is weighted 7, 3, 1 in turn, and the sum modulo 10 must equal the check digit.
 */
internal class ChecksumVerifier {

    /**
     * False when checkDigit is not one digit or filler, or value holds a character outside the MRZ
     * set.
     */
    fun verify(checkDigit: String, value: String): Boolean {
        val expected = checkDigit.singleOrNull()?.let(::charValue)?.takeIf { it < 10 } ?: return false
        var sum = 0
        value.forEachIndexed { index, char ->
            sum += (charValue(char) ?: return false) * WEIGHTS[index % WEIGHTS.size]
        }
        return sum % 10 == expected
    }

    private fun charValue(char: Char): Int? = when (char) {
        in '0'..'9' -> char - '0'
        in 'A'..'Z' -> char - 'A' + 10
        '<' -> 0
        else -> null
    }

    private companion object {
        val WEIGHTS = intArrayOf(7, 3, 1)
    }
}
