package com.welrora.orca.qes

/**
 * This is an error that happens when an unexpected error occurs.
 */
public data class Unexpected(
    val reason: String,
) : QesError(reason)
