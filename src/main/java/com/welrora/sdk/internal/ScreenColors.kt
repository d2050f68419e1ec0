/*
 * Holds the Compose colours for a screen: background, header, title, message, divider and two
 * table cell styles.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

internal data class ScreenColors(
    val backgroundColor: Color,
    val headerColor: Color,
    val titleColor: Color,
    val messageColor: Color,
    val dividerColor: Color,
    val tableCells: OrcaCells
) {
    /**
     * Prints under the label OrcaScreen instead of ScreenColors, with each field in declaration
     * order.
     */
    override fun toString(): String =
        "OrcaScreen(backgroundColor=$backgroundColor, headerColor=$headerColor, titleColor=$titleColor, " +
            "messageColor=$messageColor, dividerColor=$dividerColor, tableCells=$tableCells)"
}
