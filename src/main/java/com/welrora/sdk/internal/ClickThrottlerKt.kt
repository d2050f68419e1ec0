package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Wraps onClick in a [ClickThrottler] kept across recompositions, so a click within 500 ms of the
 * last handled one is dropped.
 */
@Composable
internal fun rememberDebouncedClick(onClick: () -> Unit): () -> Unit {
    val throttler = remember { ClickThrottler(500L) }
    return { throttler.performClick(onClick) }
}
