/*
 * Defines the closed set of events the document form can send: focus changes for the three input
 * fields, a typed document number, a picked date, a checkbox toggle, and back, open, reset and
 * cancel signals.
 */
package com.welrora.sdk.internal

internal sealed interface DocumentFormEvent : EmptyMarker {
    data class OnDocumentNumberInputViewFocusChanged(val isFocused: Boolean) : DocumentFormEvent

    data class OnExpirationDateInputViewFocusChanged(val isFocused: Boolean) : DocumentFormEvent

    data class OnBirthDateInputViewFocusChanged(val isFocused: Boolean) : DocumentFormEvent

    data class OnDocumentNumberInputViewValueChanged(val value: String) : DocumentFormEvent

    /**
     * The year, month and day arrive as plain ints, and this type does no range check on them.
     */
    data class OnDateSelected(val year: Int, val month: Int, val day: Int) : DocumentFormEvent

    data class OnCheckBoxClicked(val newState: Boolean) : DocumentFormEvent

    object BackClicked : DocumentFormEvent

    object OpenEvent : DocumentFormEvent

    object ResetEvent : DocumentFormEvent

    object CancelEvent : DocumentFormEvent
}
