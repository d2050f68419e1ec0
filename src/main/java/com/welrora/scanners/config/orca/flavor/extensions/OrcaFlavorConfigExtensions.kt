/*
 * Layers the JSON flavor over the defaults. Each applyTo rebuilds one part from the part it
 * replaces, and each color falls back through String?.color to the value already there. A missing
 * buttons, box, cell or button config therefore yields the default part unchanged. Fonts and
 * layouts are never changed; only the two color modes and the language can be.
 */
package com.welrora.scanners.config.orca.flavor.extensions

import android.content.Context
import com.welrora.orca.core.flavor.OrcaButtons
import com.welrora.orca.core.flavor.OrcaColors
import com.welrora.orca.core.flavor.OrcaColors.OrcaColor
import com.welrora.orca.core.flavor.OrcaFlavor
import com.welrora.orca.core.flavor.OrcaLocalization
import com.welrora.scanners.config.orca.flavor.OrcaButtonsConfig
import com.welrora.scanners.config.orca.flavor.OrcaCellConfig
import com.welrora.scanners.config.orca.flavor.OrcaColorsConfig
import com.welrora.scanners.config.orca.flavor.OrcaFlavorConfig

/**
 * Starts from the default OrcaFlavor and replaces only what the config gives. Color strings were
 * checked when the JSON was read.
 */
@Suppress("UNUSED_PARAMETER")
fun OrcaFlavorConfig.toOrcaFlavor(context: Context): OrcaFlavor {
    val default = OrcaFlavor()
    // A given language becomes fixedLanguage, with baseLanguage left at EN, so it overrides the
    // device language.
    return default.copy(
        colorsLight = colors?.colorsLight?.applyTo(default.colorsLight) ?: default.colorsLight,
        colorsDark = colors?.colorsDark?.applyTo(default.colorsDark) ?: default.colorsDark,
        localization = language?.let { OrcaLocalization(fixedLanguage = it.languageCode) } ?: default.localization
    )
}

/**
 * parseColor returns a signed ARGB Int and toLong sign-extends it; the mask keeps only the 32
 * color bits, so "#800A5FFF" gives 0x800A5FFF rather than a negative value.
 */
private fun String?.color(default: OrcaColor): OrcaColor =
    this?.let { OrcaColor.FromLong(android.graphics.Color.parseColor(it).toLong() and 0xFFFFFFFFL) } ?: default

/**
 * Table cells are rebuilt even when tableCells is null, since the nullable-receiver applyTo then
 * returns every default cell color.
 */
private fun OrcaColorsConfig.applyTo(colors: OrcaColors): OrcaColors = colors.copy(
    palette = colors.palette.copy(
        primary = primary.color(colors.palette.primary),
        accent = accent.color(colors.palette.accent)
    ),
    buttons = buttons?.applyTo(colors.buttons) ?: colors.buttons,
    box = box?.let {
        OrcaColors.Box(
            it.backgroundColor.color(colors.box.backgroundColor),
            it.borderColor.color(colors.box.borderColor),
            it.titleColor.color(colors.box.titleColor)
        )
    } ?: colors.box,
    screen = colors.screen.copy(
        tableCells = OrcaColors.TableCells(
            tableCells?.cellStyle1.applyTo(colors.screen.tableCells.cellStyle1),
            tableCells?.cellStyle2.applyTo(colors.screen.tableCells.cellStyle2)
        )
    )
)

/**
 * The checkbox is rebuilt the same way, so an absent checkbox keeps both default colors.
 */
private fun OrcaButtonsConfig.applyTo(buttons: OrcaButtons) = OrcaButtons(
    primary = primary.applyTo(buttons.primary),
    secondary = secondary.applyTo(buttons.secondary),
    scannerPrimary = scannerPrimary.applyTo(buttons.scannerPrimary),
    scannerSecondary = scannerSecondary.applyTo(buttons.scannerSecondary),
    checkbox = OrcaButtons.OrcaCheckbox(
        checkbox?.tintColor.color(buttons.checkbox.tintColor),
        checkbox?.iconColor.color(buttons.checkbox.iconColor)
    ),
    linkButtonColor = linkButtonColor.color(buttons.linkButtonColor),
    backButtonColor = backButtonColor.color(buttons.backButtonColor)
)

private fun OrcaButtonsConfig.OrcaButtonConfig?.applyTo(button: OrcaButtons.OrcaButton) = OrcaButtons.OrcaButton(
    this?.textColor.color(button.textColor),
    this?.backgroundColor.color(button.backgroundColor),
    this?.borderColor.color(button.borderColor)
)

/**
 * As with the button version, a null config copies all five colors from cell.
 */
private fun OrcaCellConfig?.applyTo(cell: OrcaColors.Cell) = OrcaColors.Cell(
    this?.backgroundColor.color(cell.backgroundColor),
    this?.textColor.color(cell.textColor),
    this?.iconColor.color(cell.iconColor),
    this?.borderColor.color(cell.borderColor),
    this?.dividerColor.color(cell.dividerColor)
)
