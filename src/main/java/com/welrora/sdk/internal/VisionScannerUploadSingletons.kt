package com.welrora.sdk.internal

import androidx.compose.runtime.Composable

/**
 * Holds one shared instance, so every caller gets the same lambda reference.
 */
object VisionScannerUploadSingletons {
    // Empty content slot for the vision scanner upload screen
    val uploadScreenLambda : @Composable () -> Unit = { }
}
