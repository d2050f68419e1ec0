/*
 * Effects a scanner screen emits: lifecycle states, the permission request result as a map of
 * strings to booleans, and the mask rectangle once known.
 */
package com.welrora.sdk.internal

import androidx.compose.ui.geometry.Rect

sealed interface ScannerEffect : EmptyMarker {

    object Idle : ScannerEffect

    object Started : ScannerEffect

    object Stopped : ScannerEffect

    object Cancelled : ScannerEffect

    data class OnPermissionsRequestResult(val result: Map<String, @JvmSuppressWildcards Boolean>) : ScannerEffect

    object Completed : ScannerEffect

    data class OnMaskPositionKnown(val position: Rect) : ScannerEffect
}
