package com.welrora.sdk.internal

/**
 * The destination a navigation pops up to, and whether it is popped too and its state saved.
 */
internal data class DestinationArgs(
    val destination: Step,
    val inclusive: Boolean,
    val saveState: Boolean = false,
)
