/*
 * Defines a palette contract of thirteen named colors and two data-class implementations, a light
 * and a dark theme, whose constructor defaults supply every color. Callers read the shared colors
 * through the interface and use a concrete class for the extra members, such as hint, black and
 * the full dark and light ramps. The dark theme mirrors the light one by swapping which base the
 * dark and light ramps use.
 */
package com.welrora.sdk.internal

import com.welrora.orca.core.flavor.OrcaColors.OrcaColor

/**
 * Only the thirteen members declared here can be read without knowing the theme. Values such as
 * hint, black, dark50 or light30 need a cast to Light or Dark.
 */
interface InternalPalette {
    val success: OrcaColor
    val danger: OrcaColor
    val warning: OrcaColor
    val caution: OrcaColor
    val info: OrcaColor
    val transparent: OrcaColor
    val white: OrcaColor
    /**
     * Each numeric suffix matches the leading byte of its FromLong default. For example, dark60 is
     * 0x99 in front: 0x99 is 153, and 153 / 255 = 0.6. Likewise 0x1A is 26, which gives 0.1 for
     * dark10.
     */
    val dark10: OrcaColor
    val dark20: OrcaColor
    val dark3: OrcaColor
    val dark60: OrcaColor
    /**
     * In Light both neutral values begin with 0xFF and differ only in their low bytes. In Dark,
     * neutral4 uses the same value as that theme's dark40, 0x66FFFFFF.
     */
    val neutral4: OrcaColor
    val neutral5: OrcaColor
    /**
     * The dark ramp here is built on zero low bytes with a shrinking leading byte, and the light
     * ramp repeats those leading bytes over FFFFFF. Being a data class, copy() can replace single
     * colors while keeping the other defaults, and equality compares every property, not only the
     * interface ones.
     */
    data class Light(
        override val success: OrcaColor = OrcaColor.FromInt(0xE062),
        override val danger: OrcaColor = OrcaColor.FromInt(0xE02020),
        override val warning: OrcaColor = OrcaColor.FromInt(0xFA6400),
        override val caution: OrcaColor = OrcaColor.FromInt(0xFFCF00),
        override val info: OrcaColor = OrcaColor.FromInt(0xF3F9FF),
        val hint: OrcaColor = OrcaColor.FromInt(0xF3F9FF),
        override val transparent: OrcaColor = OrcaColor.FromLong(0x0),
        override val white: OrcaColor = OrcaColor.FromInt(0xFFFFFF),
        val black: OrcaColor = OrcaColor.FromInt(0),
        val dark90: OrcaColor = OrcaColor.FromLong(0xE6000000),
        val dark80: OrcaColor = OrcaColor.FromLong(0xCC000000),
        val dark70: OrcaColor = OrcaColor.FromLong(0xB3000000),
        override val dark60: OrcaColor = OrcaColor.FromLong(0x99000000),
        val dark50: OrcaColor = OrcaColor.FromLong(0x80000000),
        val dark40: OrcaColor = OrcaColor.FromLong(0x66000000),
        val dark30: OrcaColor = OrcaColor.FromLong(0x4D000000),
        override val dark20: OrcaColor = OrcaColor.FromLong(0x33000000),
        override val dark10: OrcaColor = OrcaColor.FromLong(0x1A000000),
        override val dark3: OrcaColor = OrcaColor.FromLong(0x08000000),
        val light90: OrcaColor = OrcaColor.FromLong(0xE6FFFFFF),
        val light80: OrcaColor = OrcaColor.FromLong(0xCCFFFFFF),
        val light70: OrcaColor = OrcaColor.FromLong(0xB3FFFFFF),
        val light60: OrcaColor = OrcaColor.FromLong(0x99FFFFFF),
        val light50: OrcaColor = OrcaColor.FromLong(0x80FFFFFF),
        val light40: OrcaColor = OrcaColor.FromLong(0x66FFFFFF),
        val light30: OrcaColor = OrcaColor.FromLong(0x4DFFFFFF),
        val light20: OrcaColor = OrcaColor.FromLong(0x33FFFFFF),
        val light10: OrcaColor = OrcaColor.FromLong(0x1AFFFFFF),
        val light3: OrcaColor = OrcaColor.FromLong(0x08FFFFFF),
        override val neutral4: OrcaColor = OrcaColor.FromLong(0xFFb3b3b3),
        override val neutral5: OrcaColor = OrcaColor.FromLong(0xFFD6D6D6)
    ) : InternalPalette
    /**
     * The dark and light ramps swap bases relative to Light, so code that reads dark10 gets the
     * FFFFFF-based value under this theme. Success, caution, transparent, white and black keep the
     * same defaults as Light, and info equals hint in both themes.
     */
    data class Dark(
        override val success: OrcaColor = OrcaColor.FromInt(0xE062),
        override val danger: OrcaColor = OrcaColor.FromInt(0xE05858),
        override val warning: OrcaColor = OrcaColor.FromInt(0xFF9853),
        override val caution: OrcaColor = OrcaColor.FromInt(0xFFCF00),
        override val info: OrcaColor = OrcaColor.FromInt(0x3E586F),
        val hint: OrcaColor = OrcaColor.FromInt(0x3E586F),
        override val transparent: OrcaColor = OrcaColor.FromLong(0x0),
        override val white: OrcaColor = OrcaColor.FromInt(0xFFFFFF),
        val black: OrcaColor = OrcaColor.FromInt(0),
        val dark90: OrcaColor = OrcaColor.FromLong(0xE6FFFFFF),
        val dark80: OrcaColor = OrcaColor.FromLong(0xCCFFFFFF),
        val dark70: OrcaColor = OrcaColor.FromLong(0xB3FFFFFF),
        override val dark60: OrcaColor = OrcaColor.FromLong(0x99FFFFFF),
        val dark50: OrcaColor = OrcaColor.FromLong(0x80FFFFFF),
        val dark40: OrcaColor = OrcaColor.FromLong(0x66FFFFFF),
        val dark30: OrcaColor = OrcaColor.FromLong(0x4DFFFFFF),
        override val dark20: OrcaColor = OrcaColor.FromLong(0x33FFFFFF),
        override val dark10: OrcaColor = OrcaColor.FromLong(0x1AFFFFFF),
        override val dark3: OrcaColor = OrcaColor.FromLong(0x08FFFFFF),
        val light90: OrcaColor = OrcaColor.FromLong(0xE6000000),
        val light80: OrcaColor = OrcaColor.FromLong(0xCC000000),
        val light70: OrcaColor = OrcaColor.FromLong(0xB3000000),
        val light60: OrcaColor = OrcaColor.FromLong(0x99000000),
        val light50: OrcaColor = OrcaColor.FromLong(0x80000000),
        val light40: OrcaColor = OrcaColor.FromLong(0x66000000),
        val light30: OrcaColor = OrcaColor.FromLong(0x4D000000),
        val light20: OrcaColor = OrcaColor.FromLong(0x33000000),
        val light10: OrcaColor = OrcaColor.FromLong(0x1A000000),
        val light3: OrcaColor = OrcaColor.FromLong(0x08000000),
        override val neutral4: OrcaColor = OrcaColor.FromLong(0x66FFFFFF),
        override val neutral5: OrcaColor = OrcaColor.FromLong(0xFF263444)
    ) : InternalPalette
}
