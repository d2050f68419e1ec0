/*
 * Contract for an object that exposes a name string and a value string.
 */
package com.welrora.sdk.internal

internal interface NamedValues {
    val name: String
    val value: String
}
