package com.welrora.core.internal

/**
 * The outcome of an operation that may fail: a value or the failure.
 */
typealias Try<T> = Result<T>
