package com.welrora.sdk.internal

/**
 * A fun interface, so a lambda with a DocumentScope receiver can implement it.
 */
internal fun interface DocumentBinder {
    fun DocumentScope.bind()
}
