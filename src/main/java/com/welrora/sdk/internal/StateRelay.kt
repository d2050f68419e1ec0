package com.welrora.sdk.internal

/**
 * Takes values and hands each one on to whoever listens.
 */
interface StateRelay<T> {
    fun accept(value: T)
}
