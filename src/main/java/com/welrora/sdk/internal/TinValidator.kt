/*
 * Validates a TIN after trimming surrounding whitespace. An empty value gives REQUIRED; otherwise
 * the value must be exactly 16 letters or digits.
 */
package com.welrora.sdk.internal

internal class TinValidator : TinLookup {

    override fun resolve(tin: String): ValidationResult {
        val trimmed = tin.trim()
        val error = when {
            trimmed.isEmpty() -> ValidationResult.REQUIRED
            trimmed.length != EXPECTED_LENGTH -> ValidationResult.INVALID_FORMAT // not the correct length
            // isLetterOrDigit accepts Unicode letters and digits, not only ASCII. For example,
            // "ABCD1234EFGH567!" passes the length check but fails here.
            trimmed.any { !it.isLetterOrDigit() } -> ValidationResult.INVALID_FORMAT // contains non-alphanumeric characters
            else -> ValidationResult.SUCCESS
        }
        return error
    }

    private companion object {
        const val EXPECTED_LENGTH = 16
    }
}
