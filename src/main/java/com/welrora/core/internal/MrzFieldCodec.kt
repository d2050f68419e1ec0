package com.welrora.core.internal

import com.welrora.core.mrz.DIGIT_LOOK_ALIKES

/**
 * Converts between MRZ text and field values. The pack functions keep MRZ characters (in upper
 * case) for check digit sums; unpackField gives a field's value.
 */
internal object MrzFieldCodec {

    /**
     * Drops the "<" fillers and reads look-alike characters as the digits they stand for, e.g.
     * "5O94<<" stays "5O94" but "50l4<" becomes "5014".
     */
    fun unpackField(field: String): String =
        field.replace("<", "").map { DIGIT_LOOK_ALIKES[it] ?: it }.joinToString("")

    fun packField(field: String): String = field.uppercase()

    fun packNumber(number: String): String = number.uppercase()

    fun packSegment(segment: String): String = segment.uppercase()

    /**
     * Also drops the trailing fillers, so names can be joined with "<<".
     */
    fun packName(name: String): String = name.uppercase().trimEnd('<')
}
