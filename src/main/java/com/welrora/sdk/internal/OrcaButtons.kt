/*
 * Button color theme: text, background and border colors for four button roles, checkbox tint and
 * icon colors, and link and back colors.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

data class OrcaButtons(
    val primary: OrcaButton,
    val secondary: OrcaButton,
    val scannerPrimary: OrcaButton,
    val scannerSecondary: OrcaButton,
    val checkbox: OrcaCheckbox,
    val linkButtonColor: Color,
    val backButtonColor: Color
) {
    data class OrcaButton(
        val textColor: Color,
        val backgroundColor: Color,
        val borderColor: Color
    )

    data class OrcaCheckbox(
        val tintColor: Color,
        val iconColor: Color
    )
}
