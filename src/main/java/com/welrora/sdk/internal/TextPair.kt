/*
 * Holds two read-only strings, exposed as first and second text.
 */
package com.welrora.sdk.internal

internal interface TextPair {
    val firstText: String
    val secondText: String
}
