/*
 * Calls the given callback each time the player reaches the ended state, ignoring every other
 * state change.
 */
package com.welrora.sdk.internal

import com.google.android.exoplayer2.Player

internal class PlaybackEndListener(
    private val onPlaybackEnd: () -> Unit
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            onPlaybackEnd()
        }
    }
}
