/*
 * Supplies a nullable checkbox state, a focus state and a string resource.
 */
package com.welrora.sdk.internal

internal interface DocumentDetailsContentProvider {
    val documentNumberFieldState: CheckboxState?
    val focusState: FocusState2
    val fieldMapping: StringResource
}
