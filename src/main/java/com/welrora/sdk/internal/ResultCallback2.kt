/*
 * Functional interface, so a lambda taking a nullable Any can implement it.
 */
package com.welrora.sdk.internal

fun interface ResultCallback2 {
    fun onResult(result: Any?)
}
