/*
 * Forwards every lifecycle event of the current LocalLifecycleOwner to a callback. The observer is
 * added when the effect starts and removed through LifecycleObserverDisposable when it leaves
 * composition or the owner changes.
 */
package com.welrora.sdk.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun OnLifecycleEvent(onEvent: (event: Lifecycle.Event) -> Unit) {
    // The observer reads the newest onEvent through this state, so recompositions with a new
    // lambda do not restart the effect.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            eventHandler.value(event)
        }

        lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycle, observer)
    }
}
