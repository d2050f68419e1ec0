/*
 * Groups nullable button styles: general and scanner primary/secondary pairs, a checkbox style,
 * and link and back button colors.
 */
package com.welrora.scanners.config.orca.flavor

/**
 * Fields other than checkbox are var, so a copy's styles can be reassigned after construction.
 */
data class OrcaButtonsConfig(
    var primary: OrcaButtonConfig?,
    var secondary: OrcaButtonConfig?,

    var scannerPrimary: OrcaButtonConfig?,
    var scannerSecondary: OrcaButtonConfig?,

    val checkbox: OrcaCheckboxConfig?,
    var linkButtonColor: String?,
    var backButtonColor: String?
) {
    /**
     * Each button style keeps reassignable, nullable text, background and border colors.
     */
    data class OrcaButtonConfig(
        var textColor: String?,
        var backgroundColor: String?,
        var borderColor: String?
    )

    data class OrcaCheckboxConfig(
        val tintColor: String?,
        val iconColor: String?,
    )
}
