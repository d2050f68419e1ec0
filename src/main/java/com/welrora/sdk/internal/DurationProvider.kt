/*
 * Exposes a single duration in milliseconds for implementers to supply.
 */
package com.welrora.sdk.internal

interface DurationProvider {
    val durationMillis: Long
}
