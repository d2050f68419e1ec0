/*
 * Colour set for a scanner confirmation view: text, background and bullet-list colours.
 * Hand-written equals, hashCode and toString over all three give it value semantics.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

internal class OrcaScannerConfirmation2(
    val textColor: Color,
    val backgroundColor: Color,
    val bulletsListColor: Color,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrcaScannerConfirmation2) return false

        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (bulletsListColor != other.bulletsListColor) return false

        return true
    }

    /**
     * Folds the three colour hashes with multiplier 31 in the same order equals compares them, so
     * equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = textColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + bulletsListColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrcaScannerConfirmation(textColor=$textColor, backgroundColor=$backgroundColor" +
            ", bulletsListColor=$bulletsListColor)"
    }
}
