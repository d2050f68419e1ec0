/*
 * Empty marker subtype that adds no members to Marker.
 */
package com.welrora.sdk.internal

internal interface NavigationEffectContract : Marker {}
