/*
 * Screen state: the title must be supplied, and by default every other text is empty, the primary
 * button is disabled, the input is unfocused, and there is no warning and no suggestions.
 */
package com.welrora.sdk.internal

internal data class State(
    val inputTitle: TextResource = TextResource.NoText,
    val inputPlaceholder: TextResource = TextResource.NoText,
    val primaryButtonText: TextResource = TextResource.NoText,
    val secondaryButtonText: TextResource = TextResource.NoText,
    val input: String = "",
    val title: TextResource,
    val isPrimaryButtonEnabled: Boolean = false,
    val inputState: FocusState2 = FocusState2.UNFOCUSED,
    val statusText: TextResource = TextResource.NoText,
    val warningMessage: TextResource? = null,
    val suggestions: List<SelectableItem> = emptyList(),
): Displayable
