package com.welrora.core.internal

/**
 * Reads the fields of one MRZ layout.
 */
internal interface MrzParser {
    fun parse(): ParsedMrz
}
