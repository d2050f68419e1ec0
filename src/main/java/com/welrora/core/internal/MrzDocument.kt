package com.welrora.core.internal

import com.welrora.core.Gender
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A travel document MRZ read by fixed positions. Each layout gives the ranges of its fields; the
 * base reads the values from them. Ranges and values are read on access, so subclasses may
 * compute theirs from fields declared further down.
 *
 * @param mrzText the MRZ lines joined without separators
 */
internal abstract class MrzDocument(private val mrzText: String) : ParsedMrz {

    /**
     * Where the document number and its check digit stand.
     */
    abstract val checkRules: ChecksumRuleSet

    open val nameRange: IntRange get() = IntRange.EMPTY

    /**
     * Defaults to the issuing state's place, for layouts without a nationality field.
     */
    open val nationalityRange: IntRange get() = ISSUING_STATE_RANGE

    abstract val birthDateRange: IntRange

    /**
     * The check digit of the birth date.
     */
    abstract val documentCheckRange: IntRange

    /**
     * The sex: "M", "F" or "<".
     */
    abstract val compositeCheckRange: IntRange

    /**
     * The expiry date; empty for layouts without one.
     */
    open val optionalDataRange: IntRange get() = IntRange.EMPTY

    /**
     * The check digit of the expiry date.
     */
    open val expiryCheckRange: IntRange get() = IntRange.EMPTY

    /**
     * The optional data after the document number.
     */
    open val personalNumberRange: IntRange get() = IntRange.EMPTY

    /**
     * The check digit over compositeValue.
     */
    abstract val finalCheckDigitRange: IntRange

    /**
     * The characters the final check digit covers, in the order the layout gives them.
     */
    abstract val compositeValue: String

    /**
     * The name: primary identifier, "<<", secondary identifier, names within each split by "<".
     */
    open val lazyLine: String get() = MrzFieldCodec.packName(text(nameRange))

    open val issuingState: String get() = MrzFieldCodec.unpackField(text(ISSUING_STATE_RANGE))

    /**
     * The expiry date as written, a part of the composite.
     */
    open val optionalDataOne: String get() = text(optionalDataRange)

    /**
     * The expiry date's check digit, a part of the composite.
     */
    open val optionalDataTwo: String get() = text(expiryCheckRange)

    /**
     * The birth date as written, a part of the composite.
     */
    fun nationalityValue(): String = text(birthDateRange)

    /**
     * The birth date's check digit, a part of the composite.
     */
    fun birthDateValue(): String = text(documentCheckRange)

    /**
     * The sex, a part of the composite of layouts whose check covers it.
     */
    fun expiryValue(): String = text(compositeCheckRange)

    fun text(range: IntRange): String = if (range.isEmpty()) "" else mrzText.substring(range)

    val documentNumber: String get() = MrzFieldCodec.unpackField(checkRules.resolvedField.value)

    val nationality: String get() = MrzFieldCodec.unpackField(text(nationalityRange))

    val lastNames: List<String> get() = lazyLine.substringBefore("<<").split('<')

    /**
     * A name without a secondary identifier gives one empty name.
     */
    val firstNames: List<String> get() = lazyLine.substringAfter("<<", "").trimEnd('<').split('<')

    /**
     * Null when not a calendar date. Years up to the current one are this century's, later ones
     * the last century's.
     */
    val birthDate: Date? get() = parseDate(text(birthDateRange)) { year ->
        if (year > Calendar.getInstance().get(Calendar.YEAR) % 100) 1900 + year else 2000 + year
    }

    /**
     * Null when not a calendar date or the layout has none; always this century's.
     */
    val expirationDate: Date? get() = parseDate(text(optionalDataRange)) { year -> 2000 + year }

    val gender: Gender
        get() = when (text(compositeCheckRange)) {
            "M" -> Gender.MALE
            "F" -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }

    private fun parseDate(yymmdd: String, century: (Int) -> Int): Date? {
        if (yymmdd.length != 6 || !yymmdd.all { it in '0'..'9' }) return null
        val year = century(yymmdd.take(2).toInt())
        return runCatching {
            SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }.parse("$year${yymmdd.drop(2)}")
        }.getOrNull()
    }

    private companion object {
        val ISSUING_STATE_RANGE = 2 until 5
    }
}
