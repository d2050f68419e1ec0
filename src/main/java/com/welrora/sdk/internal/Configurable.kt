/*
 * Declares one extension hook through which an implementer configures a ScreenEventHandler
 * receiver.
 */
package com.welrora.sdk.internal

internal interface Configurable {
    fun ScreenEventHandler.configure()
}
