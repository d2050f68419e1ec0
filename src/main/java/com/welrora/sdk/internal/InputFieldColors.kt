package com.welrora.sdk.internal

import androidx.compose.ui.graphics.Color

/**
 * Colours of an input field in its normal and disabled states, with its placeholder, title,
 * status and error texts.
 */
internal data class InputFieldColors(
    val textColor: Color,
    val backgroundColor: Color,
    val borderColor: Color,
    val disabledTextColor: Color,
    val disabledBackgroundColor: Color,
    val disabledBorderColor: Color,
    val placeholderColor: Color,
    val titleColor: Color,
    val statusColor: Color,
    val errorColor: Color
)
