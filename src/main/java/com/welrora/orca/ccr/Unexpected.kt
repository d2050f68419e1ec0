package com.welrora.orca.ccr

/**
 * The CCR flow failed for a reason it doesn't name; [reason] is its message.
 */
public data class Unexpected(
    val reason: String,
) : CcrError(reason)
