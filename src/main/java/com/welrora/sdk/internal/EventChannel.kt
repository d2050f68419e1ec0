/*
 * Narrows a coroutine SendChannel of Marker values under an internal name.
 */
package com.welrora.sdk.internal

import kotlinx.coroutines.channels.SendChannel

internal interface EventChannel : SendChannel<Marker>
