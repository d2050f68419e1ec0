/*
 * Supplies per-field state, value and validation for fields keyed by a marker type, and derives
 * focused and error display states from those getters in default methods.
 */
package com.welrora.sdk.internal

internal interface FieldStateProvider<T : DocumentFlowMarker> {
    fun isValid(type: T): Boolean
    fun getFieldState(type: T): AddressFieldState
    fun getFieldValue(type: T): String?
    fun validate(type: T, value: String): TextResource?

    // Helper functions for state transformations specific to this interface's data and validation

    fun defaultState(type: T): AddressFieldState {
        return getFieldState(type).copy(
            state = FocusState2.FOCUSED,
            status = TextResource.NoText
        )
    }
    
    fun errorState(type: T): AddressFieldState {
        // Valid fields skip validation. Otherwise a null value is validated as "", and a returned
        // message puts the field in ERROR, while null leaves it UNFOCUSED with no text.
        val error: TextResource? = if (isValid(type)) {
            null
        } else {
            validate(type, getFieldValue(type) ?: "")
        }
        return getFieldState(type).copy(
            state = if (error == null) FocusState2.UNFOCUSED else FocusState2.ERROR,
            status = error ?: TextResource.NoText
        )
    }
}
