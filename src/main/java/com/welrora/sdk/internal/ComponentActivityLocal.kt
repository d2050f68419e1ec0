package com.welrora.sdk.internal

import androidx.activity.ComponentActivity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * An object that holds a static composition local reference to a Composable Jetpack [ComponentActivity].
 */
internal object ComponentActivityLocal {

    /**
     * The Composable static composition local to [ComponentActivity]; reading it without a provided
     * value throws.
     */
    val localActivity: ProvidableCompositionLocal<ComponentActivity> = staticCompositionLocalOf<ComponentActivity> {
        // The default throws, so reading without a provider fails at once. A static local
        // recomposes its whole subtree when the provided value changes.
        throw UninitializedPropertyAccessException("Local Activity not initialised.")
    }
}
