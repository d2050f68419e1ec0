/*
 * Sealed marker interface for screen events; it declares no members.
 */
package com.welrora.sdk.internal

internal sealed interface ScreenEvent : Marker
