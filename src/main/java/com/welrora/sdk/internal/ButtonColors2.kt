package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * Colours of the SDK's buttons: one variant per button kind, the checkbox, the link and the back
 * button.
 */
internal data class ButtonColors2(
    val primary: ButtonVariantColors,
    val secondary: ButtonVariantColors,
    val scannerPrimary: ButtonVariantColors,
    val scannerSecondary: ButtonVariantColors,
    val checkbox: CheckboxColors,
    val linkColor: Color,
    val backButtonColor: Color
) {

    /**
     * Text, fill and border of one button kind.
     */
    data class ButtonVariantColors(
        val textColor: Color,
        val backgroundColor: Color,
        val borderColor: Color
    )

    /**
     * Tint of the box and colour of the tick.
     */
    data class CheckboxColors(
        val tintColor: Color,
        val iconColor: Color
    )
}
