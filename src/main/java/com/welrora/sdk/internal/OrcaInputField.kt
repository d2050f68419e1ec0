package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * Data class which groups components for the input field.
 *
 * @param textColor color of the input field text.
 * @param backgroundColor background color of the input field.
 * @param borderColor color of the input field border.
 * @param disabledTextColor disabled color of the input field text.
 * @param disabledBackgroundColor disabled background color of the input field.
 * @param disabledBorderColor disabled color of the input field border.
 * @param placeholderColor color of the input field placeholder.
 * @param titleColor color of the input field title.
 * @param statusColor color of the input field status.
 * @param errorColor color of input field error.
 */
internal data class OrcaInputField(
    val textColor: Color,
    val backgroundColor: Color,
    val borderColor: Color,
    val disabledTextColor: Color,
    val disabledBackgroundColor: Color,
    val disabledBorderColor: Color,
    val placeholderColor: Color,
    val titleColor: Color,
    val statusColor: Color,
    val errorColor: Color,
)
