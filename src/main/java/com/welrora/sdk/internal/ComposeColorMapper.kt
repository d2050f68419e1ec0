/*
 * Turns the flavor's OrcaColors theme into the ComposeColors model that the Compose UI reads.
 * toComposeColors walks each group of the theme and passes every colour to toComposeColor, which
 * resolves one OrcaColor variant to a Compose Color. toComposeVariant gathers a button's three
 * colours. Several values are not read from the theme at all: they are fixed literals, and some of
 * them are picked by isDarkMode. All three functions are @Composable because resource-backed
 * colours are looked up with colorResource, so they can only run during composition.
 */
package com.welrora.sdk.internal

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.welrora.orca.core.flavor.OrcaButtons
import com.welrora.orca.core.flavor.OrcaColors

/**
 * Builds the whole colour set in one pass. isDarkMode defaults to true, so a caller that omits it
 * gets the dark-mode literals. Only the progress indicator's content, border and background
 * colours, animationQuaternary, neutralSurface and neutralBackground change with the flag.
 * scannerOverlay, the three mask corner colours and successColor stay the same in both modes.
 */
@Composable
internal fun OrcaColors.toComposeColors(isDarkMode: Boolean = true): ComposeColors {
    // The theme's scanner progress colour is read twice, for scanner.progressColor and for the
    // progress indicator's highlight, so changing it in the theme moves both. The scanner
    // confirmation's textColor and bulletsListColor land in titleColor and listBulletsColor.
    return ComposeColors(
        primary = palette.primary.toComposeColor(),
        accent = palette.accent.toComposeColor(),
        buttons = ButtonColors2(
            primary = buttons.primary.toComposeVariant(),
            secondary = buttons.secondary.toComposeVariant(),
            scannerPrimary = buttons.scannerPrimary.toComposeVariant(),
            scannerSecondary = buttons.scannerSecondary.toComposeVariant(),
            checkbox = ButtonColors2.CheckboxColors(
                tintColor = buttons.checkbox.tintColor.toComposeColor(),
                iconColor = buttons.checkbox.iconColor.toComposeColor()
            ),
            linkColor = buttons.linkButtonColor.toComposeColor(),
            backButtonColor = buttons.backButtonColor.toComposeColor()
        ),
        screen = ScreenColors(
            backgroundColor = screen.backgroundColor.toComposeColor(),
            headerColor = screen.headerColor.toComposeColor(),
            titleColor = screen.titleColor.toComposeColor(),
            messageColor = screen.messageColor.toComposeColor(),
            dividerColor = screen.dividerColor.toComposeColor(),
            tableCells = OrcaCells(
                cellStyle1 = OrcaCell(
                    backgroundColor = screen.tableCells.cellStyle1.backgroundColor.toComposeColor(),
                    textColor = screen.tableCells.cellStyle1.textColor.toComposeColor(),
                    iconColor = screen.tableCells.cellStyle1.iconColor.toComposeColor(),
                    borderColor = screen.tableCells.cellStyle1.borderColor.toComposeColor(),
                    dividerColor = screen.tableCells.cellStyle1.dividerColor.toComposeColor()
                ),
                cellStyle2 = OrcaCell(
                    backgroundColor = screen.tableCells.cellStyle2.backgroundColor.toComposeColor(),
                    textColor = screen.tableCells.cellStyle2.textColor.toComposeColor(),
                    iconColor = screen.tableCells.cellStyle2.iconColor.toComposeColor(),
                    borderColor = screen.tableCells.cellStyle2.borderColor.toComposeColor(),
                    dividerColor = screen.tableCells.cellStyle2.dividerColor.toComposeColor()
                )
            )
        ),
        box = BoxColors(
            backgroundColor = box.backgroundColor.toComposeColor(),
            borderColor = box.borderColor.toComposeColor(),
            titleColor = box.titleColor.toComposeColor()
        ),
        hint = HintColors(
            textColor = hint.textColor.toComposeColor(),
            backgroundColor = hint.backgroundColor.toComposeColor(),
            borderColor = hint.borderColor.toComposeColor()
        ),
        inputField = OrcaInputField(
            textColor = inputField.textColor.toComposeColor(),
            backgroundColor = inputField.backgroundColor.toComposeColor(),
            borderColor = inputField.borderColor.toComposeColor(),
            disabledTextColor = inputField.disabledTextColor.toComposeColor(),
            disabledBackgroundColor = inputField.disabledBackgroundColor.toComposeColor(),
            disabledBorderColor = inputField.disabledBorderColor.toComposeColor(),
            placeholderColor = inputField.placeholderColor.toComposeColor(),
            titleColor = inputField.titleColor.toComposeColor(),
            statusColor = inputField.statusColor.toComposeColor(),
            errorColor = inputField.errorColor.toComposeColor()
        ),
        popup = PopupColors(
            titleColor = popup.titleColor.toComposeColor(),
            messageColor = popup.messageColor.toComposeColor(),
            backgroundColor = popup.backgroundColor.toComposeColor()
        ),
        scanner = OrcaScannerStyle(
            spinnerColor = scanner.spinnerColor.toComposeColor(),
            progressColor = scanner.progressColor.toComposeColor(),
            confirmation = ScannerConfirmationColors(
                titleColor = scanner.confirmation.textColor.toComposeColor(),
                backgroundColor = scanner.confirmation.backgroundColor.toComposeColor(),
                listBulletsColor = scanner.confirmation.bulletsListColor.toComposeColor()
            )
        ),
        progressIndicatorColors = ProgressIndicatorColors(
            contentColor = if (isDarkMode) Color.White else Color(0xFF070824),
            borderColor = if (isDarkMode) Color(0xFF585858) else Color.White,
            progressHighlightColor = scanner.progressColor.toComposeColor(),
            progressBackgroundColor = if (isDarkMode) Color(0xFFDBDBDB) else Color.White.copy(alpha = 0.3f),
            successColor = Color(0xFF979797)
        ),
        graphic = GraphicColors(
            backgroundColor = graphic.backgroundColor.toComposeColor(),
            primaryColor = graphic.primaryColor.toComposeColor()
        ),
        animationQuaternary = Color(if (isDarkMode) 0xFFE8E8E8 else 0xFF2F3B48),
        scannerOverlay = Color(0xB3333333),
        maskCornersInfo = Color(0xFF333333),
        maskCornersSuccess = Color(0xFF00E062),
        maskCornersWarning = Color(0xFFFF6600),
        neutralSurface = if (isDarkMode) Color.Black else Color.White,
        neutralBackground = if (isDarkMode) Color.Black else Color.White,
        palette = PaletteColors(
            primary = graphic.primaryColor.toComposeColor(),
            success = palette.internalPalette.success.toComposeColor(),
            danger = palette.internalPalette.danger.toComposeColor(),
            warning = palette.internalPalette.warning.toComposeColor(),
            caution = palette.internalPalette.caution.toComposeColor(),
        ),
        neutral5 = palette.internalPalette.neutral5.toComposeColor(),
        isDarkMode = isDarkMode,
    )
}

/**
 * Resolves one OrcaColor to a Compose Color. Because the when is used as a returned expression
 * with no else branch, it must cover every variant, and a newly added variant will not compile
 * until a branch for it is written here.
 */
@Composable
private fun OrcaColors.OrcaColor.toComposeColor(): Color {
    return when (this) {
        is OrcaColors.OrcaColor.FromColor -> {
            // Color.getComponent only exists from API 26 on, so older devices fall back to reading
            // the numbers back out of the colour's text form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For an sRGB colour the components come in red, green, blue, alpha order,
                // matching the float Compose Color constructor. That constructor builds an sRGB
                // colour whatever space the source colour uses.
                Color(color.getComponent(0), color.getComponent(1), color.getComponent(2), color.getComponent(3))
            } else {
                // Reads the colour components back from the colour's string form
                @Suppress("MagicNumber")
                this.color.toString().substring(6, 24).split(",")
                    .map { it.toFloat() }
                    .run {
                        // The first four parsed numbers are taken as red, green, blue and alpha.
                        // Fewer than four numbers, or text that is not a number, makes this throw.
                        Color(get(0), get(1), get(2), get(3))
                    }
            }
        }

        is OrcaColors.OrcaColor.FromInt -> {

            // Alpha is fixed at fully opaque and the int's top byte is never read. Each channel is
            // masked to one byte and divided by 255. For 0x80FF8000, red is 255/255 = 1.0, green
            // is 0x80 = 128/255 ≈ 0.502, blue is 0, and alpha is still 1.0.
            val alpha = 1.0f
            // shr is an arithmetic shift, so a negative int fills its high bits with ones. The and
            // 0xFF keeps only the channel byte, which always gives 0 to 255.
            val red = (color shr 16 and 0xFF) / 255.0f
            val green = (color shr 8 and 0xFF) / 255.0f
            val blue = (color and 0xFF) / 255.0f

            Color(red, green, blue, alpha)
        }

        is OrcaColors.OrcaColor.FromLong -> Color(color)

        is OrcaColors.OrcaColor.FromRes -> colorResource(id)

    }
}

/**
 * Converts one button style's text, background and border colours. It is shared by the primary,
 * secondary and both scanner button styles.
 */
@Composable
private fun OrcaButtons.OrcaButton.toComposeVariant(): ButtonColors2.ButtonVariantColors {
    return ButtonColors2.ButtonVariantColors(
        textColor = textColor.toComposeColor(),
        backgroundColor = backgroundColor.toComposeColor(),
        borderColor = borderColor.toComposeColor()
    )
}
