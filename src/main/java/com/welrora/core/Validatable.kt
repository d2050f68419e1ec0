package com.welrora.core

/**
 * Something that checks its own values; validate() returns the errors found, empty when valid.
 */
interface Validatable<T> {
    fun validate(): List<T>
}
