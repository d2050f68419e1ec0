/*
 * Normalises text for loose matching: trims, strips accents and lowercases, so " Éé " becomes
 * "ee".
 */
package com.welrora.sdk.internal

import java.text.Normalizer
import java.util.Locale

internal fun String.normalizeText(): String =
    trim().removeDiacritics().lowercase(Locale.ROOT)

private fun CharSequence.removeDiacritics(): String {
    val regex = Regex("\\p{InCombiningDiacriticalMarks}+")
    val formStr = Normalizer.normalize(this, Normalizer.Form.NFD)
    return regex.replace(formStr, "")
}
