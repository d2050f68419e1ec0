/*
 * Holds the theme's colour palette: nested style objects for buttons, screens, boxes, hints,
 * inputs, popups, scanners and graphics, plus individual Color values. It is a plain class rather
 * than a data class. Hand-written equals, hashCode and toString give it value semantics over all
 * 21 constructor properties, including the private scannerBackground, maskCornersSuccess and
 * isLight. Two palettes built from the same inputs therefore compare equal and hash alike.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

internal class OrcaColors2(
    val primary: Color,
    val accent: Color,
    val buttons: OrcaButtons2,
    val screen: ScreenColors,
    val box: BoxColors,
    val hint: OrcaHint2,
    val inputField: OrcaInputField,
    val popup: OrcaPopup2,
    val scanner: OrcaScannerStyle,
    val nfcScanner: ScannerColors,
    val graphic: OrcaGraphic2,
    val animationQuaternary: Color,
    val scannerOverlay: Color,
    private val scannerBackground: Color,
    private val maskCornersSuccess: Color,
    val maskCornersWarning: Color,
    val spinnerBackgroundColor: Color,
    val iconColor: Color,
    val animationColors: AnimationColors,
    val pagerDotUnselectedColor: Color,
    private val isLight: Boolean,
) {

    /**
     * Returns true only when other is an OrcaColors2 and every property matches. Nested style
     * objects are compared through their own equals, so equality is only as deep as theirs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Besides rejecting other types, this check smart-casts other so the comparisons below can
        // read its fields.
        if (other !is OrcaColors2) return false

        if (primary != other.primary) return false
        if (accent != other.accent) return false
        if (buttons != other.buttons) return false
        if (screen != other.screen) return false
        if (box != other.box) return false
        if (hint != other.hint) return false
        if (inputField != other.inputField) return false
        if (popup != other.popup) return false
        if (scanner != other.scanner) return false
        if (nfcScanner != other.nfcScanner) return false
        if (graphic != other.graphic) return false
        if (animationQuaternary != other.animationQuaternary) return false
        if (scannerOverlay != other.scannerOverlay) return false
        if (scannerBackground != other.scannerBackground) return false
        if (maskCornersSuccess != other.maskCornersSuccess) return false
        if (maskCornersWarning != other.maskCornersWarning) return false
        if (spinnerBackgroundColor != other.spinnerBackgroundColor) return false
        if (iconColor != other.iconColor) return false
        if (animationColors != other.animationColors) return false
        if (pagerDotUnselectedColor != other.pagerDotUnselectedColor) return false
        // isLight is compared as well, so a light palette and a dark palette with identical
        // colours are still unequal.
        if (isLight != other.isLight) return false

        return true
    }

    /**
     * Combines the same properties in the same order as equals, which keeps equal palettes hashing
     * equally. A property added to one method must also be added to the other.
     */
    override fun hashCode(): Int {
        var result = primary.hashCode()
        // Each step computes result = 31 * result + next hash, so field order affects the value.
        // For example, hashes 1 then 2 give 31 * 1 + 2 = 33. Int overflow simply wraps.
        result = 31 * result + accent.hashCode()
        result = 31 * result + buttons.hashCode()
        result = 31 * result + screen.hashCode()
        result = 31 * result + box.hashCode()
        result = 31 * result + hint.hashCode()
        result = 31 * result + inputField.hashCode()
        result = 31 * result + popup.hashCode()
        result = 31 * result + scanner.hashCode()
        result = 31 * result + nfcScanner.hashCode()
        result = 31 * result + graphic.hashCode()
        result = 31 * result + animationQuaternary.hashCode()
        result = 31 * result + scannerOverlay.hashCode()
        result = 31 * result + scannerBackground.hashCode()
        result = 31 * result + maskCornersSuccess.hashCode()
        result = 31 * result + maskCornersWarning.hashCode()
        result = 31 * result + spinnerBackgroundColor.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + animationColors.hashCode()
        result = 31 * result + pagerDotUnselectedColor.hashCode()
        // The Boolean contributes 1 for true and 0 for false.
        result = 31 * result + if (isLight) 1 else 0
        return result
    }

    override fun toString(): String {
        // The output is labelled OrcaColors rather than OrcaColors2 and prints every property,
        // including the private ones.
        return "OrcaColors(primary=$primary, accent=$accent, buttons=$buttons, screen=$screen, box=$box" +
            ", hint=$hint, inputField=$inputField, popup=$popup, scanner=$scanner, nfcScanner=$nfcScanner" +
            ", graphic=$graphic, animationQuaternary=$animationQuaternary, scannerOverlay=$scannerOverlay" +
            ", scannerBackground=$scannerBackground, maskCornersSuccess=$maskCornersSuccess" +
            ", maskCornersWarning=$maskCornersWarning, spinnerBackgroundColor=$spinnerBackgroundColor" +
            ", iconColor=$iconColor, animationColors=$animationColors" +
            ", pagerDotUnselectedColor=$pagerDotUnselectedColor, isLight=$isLight)"
    }
}
