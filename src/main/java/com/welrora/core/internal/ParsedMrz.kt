package com.welrora.core.internal

/**
 * The fields an MrzParser read from an MRZ, before validation.
 */
internal interface ParsedMrz

/**
 * A driving licence MRZ: the document number, and the identifier its check digit covers.
 */
internal data class ParsedMrzData(
    val documentNumber: String,
    val identifier: String,
    val checkDigit: String
) : ParsedMrz
