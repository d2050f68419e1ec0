package com.welrora.vision.internal

/**
 * Gives its current value on each call.
 */
fun interface StepsSource<T> {
    fun get(): T
}
