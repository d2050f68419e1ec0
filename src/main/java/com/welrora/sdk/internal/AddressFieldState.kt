package com.welrora.sdk.internal

/**
 * One address input as the screen draws it: its focus, its text, its title and placeholder, and
 * the status (error) text under it.
 */
internal data class AddressFieldState(
    val state: FocusState2,
    val text: String,
    val title: TextResource,
    val placeholder: TextResource,
    val status: TextResource,
)
