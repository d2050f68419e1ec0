/*
 * Sealed marker type, so every implementation must be in this module and package.
 */
package com.welrora.sdk.internal

internal sealed interface NavigationTarget : Marker
