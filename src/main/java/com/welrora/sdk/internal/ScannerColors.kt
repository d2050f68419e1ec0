/*
 * Holds the five Compose colours that style a scanner screen as a value type. equals and hashCode
 * cover every field, so two instances with the same colours are equal and hash alike.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * A plain class rather than a data class, so there are no copy or component functions; value
 * equality is written out below.
 */
class ScannerColors(
    val backgroundColor: Color,
    val scannerInstructionTextColor: Color,
    val progressColor: Color,
    val emptyProgressColor: Color,
    val closeButtonColor: Color,
) {

    override fun toString(): String {
        return "OrcaNfcScanner(backgroundColor=$backgroundColor, scannerInstructionTextColor=$scannerInstructionTextColor, progressColor=$progressColor, emptyProgressColor=$emptyProgressColor, closeButtonColor=$closeButtonColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ScannerColors

        if (backgroundColor != other.backgroundColor) return false
        if (scannerInstructionTextColor != other.scannerInstructionTextColor) return false
        if (progressColor != other.progressColor) return false
        if (emptyProgressColor != other.emptyProgressColor) return false

        return closeButtonColor == other.closeButtonColor
    }

    override fun hashCode(): Int {
        // Folds each colour's hash with the multiplier 31 in declaration order, covering the same
        // fields that equals compares.
        var result = backgroundColor.hashCode()
        result = 31 * result + scannerInstructionTextColor.hashCode()
        result = 31 * result + progressColor.hashCode()
        result = 31 * result + emptyProgressColor.hashCode()
        result = 31 * result + closeButtonColor.hashCode()
        return result
    }
}
