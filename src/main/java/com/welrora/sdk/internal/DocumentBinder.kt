package com.welrora.sdk.internal

/**
 * A fun interface, so a lambda taking a DocumentScope can implement it.
 */
internal fun interface DocumentBinder {
    fun bind(documentScope: DocumentScope)
}
