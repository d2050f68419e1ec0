/*
 * Text input snapshot: focus state, entered text, title, placeholder, status.
 */
package com.welrora.sdk.internal

internal data class InputViewState(
    val state: FocusState2,
    val text: String,
    val title: TextResource,
    val placeholder: TextResource,
    val status: TextResource
)
