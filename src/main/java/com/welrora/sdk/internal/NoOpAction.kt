package com.welrora.sdk.internal

/**
 * Default onClick target, so the option can be shown without a handler.
 */
internal object NoOpAction {
    fun doNothing() {
        // NO OP
    }
}
