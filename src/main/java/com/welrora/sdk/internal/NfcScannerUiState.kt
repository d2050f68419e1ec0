package com.welrora.sdk.internal

import androidx.annotation.RawRes

/**
 * What the NFC scanner screen shows: the instruction video, the progress of the read and a
 * message.
 */
internal sealed interface NfcScannerUiState {
    val playerConfig: PlayerConfig
    val message: TextResource

    /** Waiting for the document. */
    data class IdleState(
        override val playerConfig: PlayerConfig,
        override val message: TextResource,
    ) : NfcScannerUiState

    /** The read is under way. */
    data class SuccessState(
        override val playerConfig: PlayerConfig,
        override val message: TextResource,
        val progress: NfcProgressState,
    ) : NfcScannerUiState

    /** The read failed. */
    data class ErrorState(
        override val playerConfig: PlayerConfig,
        override val message: TextResource,
        val progress: NfcProgressState,
    ) : NfcScannerUiState

    /**
     * The part of [videoRes] to play, from and to in milliseconds.
     */
    data class PlayerConfig(
        @RawRes val videoRes: Int,
        val timeRange: Pair<Int, Int>,
        val loop: Boolean,
    )
}

internal sealed interface NfcProgressState {
    /** [simulation] bars, filled in step by step. */
    data class ProgressFailed(val simulation: Int) : NfcProgressState

    /** A looping animation from the raw resource [composition]. */
    data class ProgressActive(@RawRes val composition: Int) : NfcProgressState
}
