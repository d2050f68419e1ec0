/*
 * Immutable state for an input screen with title, input, hint and two button labels; the primary
 * button starts disabled unless isPrimaryButtonEnabled is passed as true.
 */
package com.welrora.sdk.internal

internal data class InputScreenState(
    val title: TextResource,
    val input: InputViewState,
    val hint: TextResource,
    val primaryButtonText: TextResource,
    val secondaryButtonText: TextResource,
    val isPrimaryButtonEnabled: Boolean = false,
) : Displayable {
    override fun toString(): String =
        "State(title=$title, input=$input, hint=$hint, primaryButtonText=$primaryButtonText, " +
            "secondaryButtonText=$secondaryButtonText, isPrimaryButtonEnabled=$isPrimaryButtonEnabled)"
}
