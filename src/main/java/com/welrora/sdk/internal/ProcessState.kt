/*
 * Pending, Running and Finished are singleton process phases, and each is also an EmptyMarker.
 */
package com.welrora.sdk.internal

internal sealed interface ProcessState : EmptyMarker {
    object Pending : ProcessState
    object Running : ProcessState
    object Finished : ProcessState
}
