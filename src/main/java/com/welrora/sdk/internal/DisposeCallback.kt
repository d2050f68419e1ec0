/*
 * Hands the zoom page state map to an optional callback when the owning Compose effect is
 * disposed.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.DisposableEffectResult

internal class DisposeCallback(
    private val zoomState: ZoomPageState,
    private val callback: ((Map<String, Any>) -> Unit)?
) : DisposableEffectResult {
    /**
     * Compose runs this once, when the effect leaves the composition.
     */
    override fun dispose() {
        val state = zoomState.getState()
        callback?.invoke(state)
    }
}
