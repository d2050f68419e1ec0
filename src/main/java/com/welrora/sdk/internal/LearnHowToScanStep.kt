/*
 * Pairs a title and a description text with a drawable resource id.
 */
package com.welrora.sdk.internal

internal data class LearnHowToScanStep(
    val title: TextResource,
    val description: TextResource,
    val imageRes: Int
)
