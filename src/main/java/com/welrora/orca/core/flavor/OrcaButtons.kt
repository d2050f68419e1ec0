/*
 * Groups the colors of each kind of button. Every button takes a text, a background and a border
 * color; the checkbox takes a tint and an icon color. Link and back buttons take a single color
 * each.
 */
package com.welrora.orca.core.flavor

import com.welrora.orca.core.flavor.OrcaColors.OrcaColor

/**
 * Button colors, with scanner buttons styled apart from primary and secondary.
 */
data class OrcaButtons(
    val primary: OrcaButton,
    val secondary: OrcaButton,
    val scannerPrimary: OrcaButton,
    val scannerSecondary: OrcaButton,
    val checkbox: OrcaCheckbox,
    val linkButtonColor: OrcaColor,
    val backButtonColor: OrcaColor
) {
    data class OrcaButton(
        val textColor: OrcaColor,
        val backgroundColor: OrcaColor,
        val borderColor: OrcaColor
    )

    data class OrcaCheckbox(
        val tintColor: OrcaColor,
        val iconColor: OrcaColor
    )
}
