/*
 * Three singleton scan states, idle, done and failed, usable as events.
 */
package com.welrora.sdk.internal

internal sealed interface ScanState : OrcaEventBase {
    object Idle : ScanState
    object Done : ScanState
    object Failed : ScanState
}
