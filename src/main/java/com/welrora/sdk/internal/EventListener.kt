/*
 * Receives events one at a time, typed to EmptyMarker or its subtypes.
 */
package com.welrora.sdk.internal

interface EventListener<Event> where Event : EmptyMarker {
    fun onEvent(event: Event)
}
