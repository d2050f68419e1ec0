/*
 * Marks a type that exposes a single text label.
 */
package com.welrora.sdk.internal

interface Labeled {
    val label: String
}
