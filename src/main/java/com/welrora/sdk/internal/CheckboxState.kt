/*
 * Checkbox model pairing a label resource with its selected flag.
 */
package com.welrora.sdk.internal

internal data class CheckboxState(
    val label: StringResource,
    val isSelected: Boolean
)
