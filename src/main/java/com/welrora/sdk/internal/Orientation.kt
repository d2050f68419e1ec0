/*
 * Two-value orientation: portrait or landscape.
 */
package com.welrora.sdk.internal

internal enum class Orientation { PORTRAIT, LANDSCAPE }
