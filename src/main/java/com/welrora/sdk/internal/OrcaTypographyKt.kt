/*
 * Builds the SDK's Compose text styles from the flavor's font settings and colour palette.
 * toComposeTypography makes one TextStyle per OrcaTypography slot. Each style takes its family
 * from toFontFamily, its size from the matching font entry and, for most slots, its colour from
 * ComposeColors. toFontFamily is the shared step that turns a font given as a resource or as a
 * file into a FontFamily.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.welrora.orca.core.flavor.OrcaFonts

/**
 * Sizes are read as sp, so a font entry of size 16 yields 16.sp and grows with the user's font
 * scale. Colours come from the screen, popup, inputField, hint and table cell groups of colors,
 * while the scanner and confirmation styles fix white instead.
 */
@Composable
internal fun OrcaFonts.toComposeTypography(colors: ComposeColors): OrcaTypography {
    // Some slots share inputs: popupHeader and popupTitle both use the popup title colour, and
    // tableElementTitle and tableElementDescription both use the first table cell style's text
    // colour. nfcScannerInstructionText reuses the scanner instruction font and size. The two
    // button styles and instructionsLink set no colour, so TextStyle keeps Color.Unspecified and
    // the colour must be supplied where the style is applied.
    return OrcaTypography(
        screenHeader = TextStyle(
            fontFamily = screenHeader.toFontFamily(),
            fontSize = screenHeader.size.sp,
            color = colors.screen.headerColor,
        ),
        screenTitle = TextStyle(
            fontFamily = screenTitle.toFontFamily(),
            fontSize = screenTitle.size.sp,
            color = colors.screen.titleColor,
        ),
        screenMessage = TextStyle(
            fontFamily = screenMessage.toFontFamily(),
            fontSize = screenMessage.size.sp,
            color = colors.screen.messageColor,
        ),
        popupHeader = TextStyle(
            fontFamily = popupHeader.toFontFamily(),
            fontSize = popupHeader.size.sp,
            color = colors.popup.titleColor
        ),
        popupMessage = TextStyle(
            fontFamily = popupMessage.toFontFamily(),
            fontSize = popupMessage.size.sp,
            color = colors.popup.messageColor
        ),
        popupTitle = TextStyle(
            fontFamily = popupTitle.toFontFamily(),
            fontSize = popupTitle.size.sp,
            color = colors.popup.titleColor
        ),
        primaryButton = TextStyle(
            fontFamily = primaryButton.toFontFamily(),
            fontSize = primaryButton.size.sp
        ),
        secondaryButton = TextStyle(
            fontFamily = secondaryButton.toFontFamily(),
            fontSize = secondaryButton.size.sp
        ),
        inputField = TextStyle(
            fontFamily = inputField.toFontFamily(),
            fontSize = inputField.size.sp,
            color = colors.inputField.textColor
        ),
        inputFieldPlaceholder = TextStyle(
            fontFamily = inputFieldPlaceholder.toFontFamily(),
            fontSize = inputFieldPlaceholder.size.sp,
            color = colors.inputField.placeholderColor
        ),
        inputFieldTitle = TextStyle(
            fontFamily = inputFieldTitle.toFontFamily(),
            fontSize = inputFieldTitle.size.sp,
            color = colors.inputField.titleColor
        ),
        inputFieldStatus = TextStyle(
            fontFamily = inputFieldStatus.toFontFamily(),
            fontSize = inputFieldStatus.size.sp,
            color = colors.inputField.statusColor
        ),
        scannerInstructionText = TextStyle(
            fontFamily = scannerInstructionText.toFontFamily(),
            fontSize = scannerInstructionText.size.sp,
            color = Color.White
        ),
        nfcScannerInstructionText = TextStyle(
            fontFamily = scannerInstructionText.toFontFamily(),
            fontSize = scannerInstructionText.size.sp,
            // The flavor carries no NFC scanner colours, so the colour stays unspecified.
            color = Color.Unspecified
        ),
        confirmationScreenTitle = TextStyle(
            fontFamily = confirmationScreenTitle.toFontFamily(),
            fontSize = confirmationScreenTitle.size.sp,
            color = Color.White
        ),
        confirmationScreenCheckpoints = TextStyle(
            fontFamily = confirmationScreenCheckpoints.toFontFamily(),
            fontSize = confirmationScreenCheckpoints.size.sp,
            color = Color.White
        ),
        tableElementTitle = TextStyle(
            fontFamily = tableElementTitle.toFontFamily(),
            fontSize = tableElementTitle.size.sp,
            color = colors.screen.tableCells.cellStyle1.textColor
        ),
        tableElementDescription = TextStyle(
            fontFamily = tableElementDescription.toFontFamily(),
            fontSize = tableElementDescription.size.sp,
            color = colors.screen.tableCells.cellStyle1.textColor
        ),
        instructionsLink = TextStyle(
            fontFamily = instructionsLink.toFontFamily(),
            fontSize = instructionsLink.size.sp
        ),
        hintText = TextStyle(
            fontFamily = hintText.toFontFamily(),
            fontSize = hintText.size.sp,
            color = colors.hint.textColor
        )
    )
}

/**
 * Wraps a single Font in a FontFamily, loaded from a font resource id or from a file depending on
 * the subtype. Because this when is an expression with no else branch, each Font subtype needs its
 * own case here.
 */
fun OrcaFonts.Font.toFontFamily(): FontFamily = when (this) {
    is OrcaFonts.Font.FromFontRes -> FontFamily(androidx.compose.ui.text.font.Font(this.fontRes))
    is OrcaFonts.Font.FromFile -> FontFamily(androidx.compose.ui.text.font.Font(this.file))
}
