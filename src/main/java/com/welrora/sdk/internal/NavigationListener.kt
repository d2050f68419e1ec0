/*
 * Receives navigation requests, each given as a Marker value.
 */
package com.welrora.sdk.internal

internal interface NavigationListener {
    fun onNavigate(navigationEffect: Marker)
}
