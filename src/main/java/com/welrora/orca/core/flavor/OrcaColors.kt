/*
 * Describes the colors of one light or dark mode, grouped by the part of the screen they paint,
 * and builds both modes from one shared template. light and dark differ only in the internal
 * palette and in the background and text colors they pass to themed. All accents use the single
 * primary color, and the palette's tiers supply borders, muted text and tinted fills.
 */
package com.welrora.orca.core.flavor

import androidx.annotation.ColorRes
import com.welrora.orca.core.flavor.OrcaButtons.OrcaButton
import com.welrora.orca.core.flavor.OrcaButtons.OrcaCheckbox
import com.welrora.sdk.internal.InternalPalette

/**
 * The colors of one mode (light or dark) of the screens, grouped by the part they paint.
 */
data class OrcaColors(
    val palette: Palette,
    val buttons: OrcaButtons,
    val screen: Screen,
    val box: Box,
    val hint: Hint,
    val inputField: InputField,
    val popup: Popup,
    val scanner: Scanner,
    val graphic: Graphic
) {
    /**
     * A color given as a framework Color, a 0xRRGGBB Int (alpha is not read), a 0xAARRGGBB Long or
     * a color resource.
     */
    sealed class OrcaColor {
        data class FromColor(val color: android.graphics.Color) : OrcaColor()
        data class FromInt(val color: Int) : OrcaColor()
        data class FromLong(val color: Long) : OrcaColor()
        data class FromRes(@ColorRes val id: Int) : OrcaColor()
    }

    data class Palette(val primary: OrcaColor, val accent: OrcaColor, val internalPalette: InternalPalette)

    data class Screen(
        val backgroundColor: OrcaColor,
        val headerColor: OrcaColor,
        val titleColor: OrcaColor,
        val messageColor: OrcaColor,
        val dividerColor: OrcaColor,
        val tableCells: TableCells
    )

    data class TableCells(val cellStyle1: Cell, val cellStyle2: Cell)

    data class Cell(
        val backgroundColor: OrcaColor,
        val textColor: OrcaColor,
        val iconColor: OrcaColor,
        val borderColor: OrcaColor,
        val dividerColor: OrcaColor
    )

    data class Box(val backgroundColor: OrcaColor, val borderColor: OrcaColor, val titleColor: OrcaColor)

    data class Hint(val textColor: OrcaColor, val backgroundColor: OrcaColor, val borderColor: OrcaColor)

    data class InputField(
        val textColor: OrcaColor,
        val backgroundColor: OrcaColor,
        val borderColor: OrcaColor,
        val disabledTextColor: OrcaColor,
        val disabledBackgroundColor: OrcaColor,
        val disabledBorderColor: OrcaColor,
        val placeholderColor: OrcaColor,
        val titleColor: OrcaColor,
        val statusColor: OrcaColor,
        val errorColor: OrcaColor
    )

    data class Popup(val titleColor: OrcaColor, val messageColor: OrcaColor, val backgroundColor: OrcaColor)

    data class Scanner(val spinnerColor: OrcaColor, val progressColor: OrcaColor, val confirmation: Confirmation)

    data class Confirmation(val textColor: OrcaColor, val backgroundColor: OrcaColor, val bulletsListColor: OrcaColor)

    data class Graphic(val backgroundColor: OrcaColor, val primaryColor: OrcaColor)

    companion object {
        // The one primary color of both modes, given as 0xRRGGBB. It is both the palette's primary
        // and its accent, and it fills primary buttons, links, the checkbox tint, cell icons, and
        // the scanner spinner and progress.
        private val PRIMARY = OrcaColor.FromInt(0x0A5FFF)

        /**
         * Dark text on white.
         */
        fun light(): OrcaColors = themed(InternalPalette.Light(), OrcaColor.FromInt(0xFFFFFF), OrcaColor.FromInt(0x070824))

        /**
         * White text on black.
         */
        fun dark(): OrcaColors = themed(InternalPalette.Dark(), OrcaColor.FromInt(0), OrcaColor.FromInt(0xFFFFFF))

        /**
         * Both modes share one layout of colors: the background and text colors, the palette's
         * tiers for borders and muted text, and the primary color for accents.
         */
        private fun themed(internal: InternalPalette, background: OrcaColor, text: OrcaColor): OrcaColors {
            // dark60 serves secondary text, placeholders, input titles and popup messages; dark20
            // serves borders and the screen divider.
            val muted = internal.dark60
            val border = internal.dark20
            // One cell style serves both table styles. The second is a copy with the dark3 fill,
            // so alternating cells differ only in background.
            val cell = Cell(background, text, PRIMARY, border, internal.dark10)
            // Primary and scanner buttons and the checkbox icon keep white text or icons
            // (0xFFFFFF) in both modes. The secondary button takes the mode's background, so it
            // shows primary-colored text on white in light mode and on black in dark mode.
            // Disabled inputs use muted text on dark3 with a dark10 border, and errors use the
            // palette's danger color.
            return OrcaColors(
                palette = Palette(PRIMARY, PRIMARY, internal),
                buttons = OrcaButtons(
                    primary = OrcaButton(OrcaColor.FromInt(0xFFFFFF), PRIMARY, PRIMARY),
                    secondary = OrcaButton(PRIMARY, background, PRIMARY),
                    scannerPrimary = OrcaButton(OrcaColor.FromInt(0xFFFFFF), PRIMARY, PRIMARY),
                    scannerSecondary = OrcaButton(OrcaColor.FromInt(0xFFFFFF), internal.transparent, internal.white),
                    checkbox = OrcaCheckbox(PRIMARY, OrcaColor.FromInt(0xFFFFFF)),
                    linkButtonColor = PRIMARY,
                    backButtonColor = text
                ),
                screen = Screen(background, text, text, muted, border, TableCells(cell, cell.copy(backgroundColor = internal.dark3))),
                box = Box(internal.dark3, border, text),
                hint = Hint(text, internal.info, border),
                inputField = InputField(text, background, border, muted, internal.dark3, internal.dark10, muted, muted, muted, internal.danger),
                popup = Popup(text, muted, background),
                scanner = Scanner(PRIMARY, PRIMARY, Confirmation(OrcaColor.FromInt(0xFFFFFF), internal.dark60, internal.success)),
                graphic = Graphic(internal.dark3, PRIMARY)
            )
        }
    }
}
