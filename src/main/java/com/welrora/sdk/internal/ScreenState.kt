/*
 * Declares a sealed marker interface whose implementations must live in this package and module.
 */
package com.welrora.sdk.internal

internal sealed interface ScreenState: Marker
