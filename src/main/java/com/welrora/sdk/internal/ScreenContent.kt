/*
 * Sealed displayable type for screen content; implementations must sit in this package and module.
 */
package com.welrora.sdk.internal

internal sealed interface ScreenContent : Displayable {}
