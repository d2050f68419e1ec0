/*
 * Pairs a button label resource with whether the button is enabled.
 */
package com.welrora.sdk.internal

internal data class PrimaryButtonState(val text: StringResource, val enabled: Boolean)
