package com.welrora.sdk.internal

import androidx.compose.ui.unit.dp

/**
 * Sizes shared by input fields and the controls laid out beside them.
 */
internal object InputDimens {
    /** Height of an input field, a button row or a list item. */
    val size = 56.dp
}
