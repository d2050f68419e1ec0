/*
 * Declares a pair of read-only strings, a primary and a secondary one, for two-line display.
 */
package com.welrora.sdk.internal

interface TwoLineText {

    val primaryText: String
    val secondaryText: String
}
