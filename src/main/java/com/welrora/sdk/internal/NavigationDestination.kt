/*
 * Marker type for destinations that are Destinations but add no members of their own.
 */
package com.welrora.sdk.internal

internal interface NavigationDestination : Destination
