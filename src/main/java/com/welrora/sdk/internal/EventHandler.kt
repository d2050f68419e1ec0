package com.welrora.sdk.internal

/**
 * Receives the events of type [E] a screen sends.
 */
internal interface EventHandler<E> {
    fun onEvent(event: E)
}
