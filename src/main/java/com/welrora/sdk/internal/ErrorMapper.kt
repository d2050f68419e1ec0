/*
 * Maps a throwable of type E to a DocumentListener, or null.
 */
package com.welrora.sdk.internal

internal fun interface ErrorMapper<E : Throwable> {
    fun mapError(error: E): DocumentListener?
}
