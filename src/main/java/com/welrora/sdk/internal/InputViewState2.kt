/*
 * Immutable state of one input field; toString is overridden and prints the class name as
 * InputViewState.
 */
package com.welrora.sdk.internal

internal data class InputViewState2(
    val state: FocusState2,
    val text: String,
    val title: StringResource,
    val placeholder: StringResource,
    val status: StringResource,
) {
    override fun toString(): String =
        "InputViewState(state=$state, text=$text, title=$title, placeholder=$placeholder, status=$status)"
}
