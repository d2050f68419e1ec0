package com.welrora.sdk.internal

/**
 * Supplies how long the document scanner waits after capture starts before it asks whether the
 * document is ready.
 */
internal interface TimeProvider {
    fun getDelayMillis(): Long
}
