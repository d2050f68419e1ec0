package com.welrora.core.mrz

/**
 * The first six characters of a Dutch driving licence MRZ ("D1NLD" and a digit) in upper case,
 * with the characters text recognition reads in place of a digit put back at the two digit places.
 */
fun String.getCleanNLIDLPrefix(): String = take(6).mapIndexed { index, char ->
    if (index == 1 || index == 5) DIGIT_LOOK_ALIKES[char] ?: char else char
}.joinToString("").uppercase()

internal val DIGIT_LOOK_ALIKES = mapOf(
    '!' to '1', '|' to '1', 'l' to '1', 'i' to '1', 'b' to '6', 'q' to '9', 'g' to '9'
)
