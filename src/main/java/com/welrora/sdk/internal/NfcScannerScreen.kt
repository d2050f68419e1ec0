/*
 * Renders an NFC scanning screen: a video clip with a close button in its top-end corner, a footer
 * with a progress widget and an instruction message, and an NfcScanner while it is visible.
 * NfcScannerScreen reports user and lifecycle actions to its host as OrcaEvent values through
 * onEventSent. It reacts to incoming NfcScanEvent values by navigating, showing or hiding the
 * scanner, vibrating, or opening the system NFC settings. The footer picks its progress widget
 * from the UI state, and the player clips a raw video resource to a millisecond range and reports
 * when playback ends.
 */
package com.welrora.sdk.internal

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.welrora.nfc.ExtraNfcScannerConfig
import com.welrora.nfc.NfcScanner
import com.welrora.nfc.NfcScannerCallback
import com.welrora.nfc.NfcScannerConfig
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

@Composable
internal fun NfcScannerScreen(
    state: NfcScannerUiState,
    config: NfcScannerConfig,
    extraConfig: ExtraNfcScannerConfig,
    callback: NfcScannerCallback,
    events: Flow<NfcScanEvent>?,
    onEventSent: (OrcaEvent) -> Unit,
    onNavigationRequested: (NfcScanEvent.NavigationEvent) -> Unit
) {
    // Starts true, so the scanner is shown at first; DismissEvent sets it back to true and
    // BackEvent sets it to false, which removes NfcScanner from composition.
    val isScannerVisible = remember { mutableStateOf(true) }
    val context = LocalContext.current
    // The settings intent is built only when it is first read, on a ContinueEvent.
    val nfcSettingsIntent by lazy { Intent("android.settings.NFC_SETTINGS") }
    // The result returned from the settings screen is ignored; coming back from it sends
    // SettingsResultEvent whatever the result.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onEventSent(OrcaEvent.SettingsResultEvent)
    }

    // Keyed on Unit, so this runs once each time the screen enters composition: it first sends
    // RetryEvent, then handles events until the screen leaves; with a null flow only RetryEvent is
    // sent.
    LaunchedEffect(Unit) {
        onEventSent(OrcaEvent.RetryEvent)
        if (events != null) {
            // Only NavigationEvent is passed on to the host; the other four event types are
            // handled here on the screen.
            events.collectFlow { event ->
                when (event) {
                    is NfcScanEvent.NavigationEvent -> onNavigationRequested(event)
                    is NfcScanEvent.DismissEvent -> isScannerVisible.value = true
                    is NfcScanEvent.BackEvent -> isScannerVisible.value = false
                    is NfcScanEvent.CloseEvent -> context.vibrate()
                    is NfcScanEvent.ContinueEvent -> launcher.launch(nfcSettingsIntent)
                }
            }
        }
    }

    // Sends CancelEvent whenever the screen leaves composition, however it leaves.
    DisposableEffect(Unit) {
        onDispose { onEventSent(OrcaEvent.CancelEvent) }
    }
    // System back asks for navigation with CancelEvent directly, while the close button sends
    // BackEvent through onEventSent.
    BackHandler(onBack = { onNavigationRequested(NfcScanEvent.NavigationEvent.CancelEvent) })

    NfcScannerView(
        state = state,
        onEventSent = onEventSent
    )

    if (isScannerVisible.value) {
        NfcScanner(
            config = config,
            extraConfig = extraConfig,
            callback = callback
        )
    }

    ScanScreenEffects()
}

@Composable
private fun NfcScannerView(
    state: NfcScannerUiState,
    onEventSent: (OrcaEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Stacks the close button over the video, aligned to the top-end corner.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopEnd
        ) {
            // With loop set the clip repeats and never reaches the ended state, so ConfirmEvent is
            // sent only for non-looping clips.
            state.playerConfig.let { playerConfig ->
                Player(
                    modifier = Modifier.fillMaxWidth(),
                    videoRes = playerConfig.videoRes,
                    timeRange = playerConfig.timeRange,
                    loop = playerConfig.loop,
                    onPlaybackEnd = { onEventSent(OrcaEvent.ConfirmEvent) }
                )
            }

            CloseButton(
                modifier = Modifier.tag("closeButton")
                    .padding(16.dp),
                onClick = { onEventSent(OrcaEvent.BackEvent) }
            )
        }

        // Takes the remaining height below the video, with the screen background and a bottom
        // margin.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(OrcaTheme.colors.screen.backgroundColor)
                .padding(bottom = OrcaTheme.layouts.viewMargins),
            contentAlignment = Alignment.TopStart
        ) {
            Footer(state = state)
        }
    }
}

@Composable
private fun CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(
        modifier = modifier,
        onClick = onClick,
        content = NfcScannerComposables.closeIconComposable
    )
}

@Composable
private fun Footer(state: NfcScannerUiState) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 0.dp, horizontal = OrcaTheme.layouts.viewMargins),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted spacer pushes the progress box and the message to the bottom of the footer.
        Spacer(modifier = Modifier.weight(1F))

        // progress
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
            contentAlignment = Alignment.Center
        ) {
            // In IdleState nothing is drawn, but the 64dp box still holds its space, so the
            // message does not move when progress appears.
            when (state) {
                is NfcScannerUiState.ErrorState -> ProgressAnimation(progress = state.progress)
                is NfcScannerUiState.SuccessState -> ProgressAnimation(progress = state.progress)
                is NfcScannerUiState.IdleState -> Unit
            }.exhaustive
        }

        // message
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(64.dp),
            contentAlignment = Alignment.Center
        ) {
            val message = state.message.asAnnotatedString()
            // With softWrap off, text breaks only at explicit newlines, and any line that runs
            // past the width ends in an ellipsis inside the fixed 64dp box.
            Text(
                text = message,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 3,
                style = OrcaTheme.typography.nfcScannerInstructionText
            )
        }
    }
}

@Composable
private fun ProgressAnimation(progress: NfcProgressState) {
    // A failed scan shows a bar with progress.simulation segments; an active scan plays the
    // progress.composition animation at 64dp.
    when (progress) {
        is NfcProgressState.ProgressFailed -> CustomProgressBar(count = progress.simulation)

        is NfcProgressState.ProgressActive -> {
            ThemedLottieAnimation(
                modifier = Modifier
                    .width(64.dp)
                    .height(64.dp),
                iterations = Int.MAX_VALUE,
                rawRes = progress.composition
            )
        }
    }.exhaustive
}

// Advances the step counter quickly at first and then ever more slowly.
@Composable
private fun ProgressSimulation(state: MutableState<Int>) {
    // Keyed on the counter, so each increment restarts the effect, which carries on from the
    // current value. From 0, the counter reaches 5 after 5s at 1s per step, 7 after another 4s at
    // 2s per step, and 9 after another 10s at 5s per step, then stops at 9.
    LaunchedEffect(state.value) {
        while (state.value < 5) {
            delay(1000L)
            state.value++
        }
        while (state.value < 7) {
            delay(2000L)
            state.value++
        }
        while (state.value < 9) {
            delay(5000L)
            state.value++
        }
    }
}

@Composable
private fun CustomProgressBar(count: Int) {
    // Holds the number of lit segments and starts at 0, so every segment begins unlit.
    val currentIndex = remember { mutableStateOf(0) }
    ProgressSimulation(currentIndex)

    Row (
        modifier = Modifier
            .height(64.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Segments are numbered from 1, and segment index is lit when index <= currentIndex; with
        // count 6 and currentIndex 4, segments 1 to 4 are lit. Segments above 9 never light, and a
        // count of 0 or less draws no segments.
        for (index in 1..count) {
            val color = OrcaTheme.colors.progressIndicatorColors.let {
                if (index <= currentIndex.value) it.progressHighlightColor else it.progressBackgroundColor
            }
            Surface(
                modifier = Modifier
                    .padding(horizontal = 3.dp)
                    .height(16.dp)
                    .width(12.dp),
                shape = MaterialTheme.shapes.medium,
                color = color,
                contentColor = contentColorFor(color),
                content = NfcScannerComposables.emptyComposable
            )
        }
    }
}

@Composable
private fun Player(
    modifier: Modifier = Modifier,
    @RawRes videoRes: Int,
    timeRange: Pair<Int, Int>,
    loop: Boolean,
    onPlaybackEnd: () -> Unit
) {
    val context = LocalContext.current
    // Built once per entry into composition and not rebuilt when the video parameters change; each
    // change only reloads the media source in the effect below.
    val player = remember { ExoPlayer.Builder(context).build() }
    // A new callback gives a new listener, and that restarts the effect below, whose finally block
    // removes the old listener.
    val listener = remember(onPlaybackEnd) {
        PlaybackEndListener(
            onPlaybackEnd
        )
    }

    LaunchedEffect(videoRes, timeRange, loop, listener) {
        // rawresdatasource
        val mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(videoRes))
        // Converts milliseconds to microseconds; a range of (500, 2500) gives 500000 and 2500000.
        val startUs = TimeUnit.MICROSECONDS.convert(timeRange.first.toLong(), TimeUnit.MILLISECONDS)
        val endUs = TimeUnit.MICROSECONDS.convert(timeRange.second.toLong(), TimeUnit.MILLISECONDS)
        val mediaSource = DefaultMediaSourceFactory(context).createMediaSource(mediaItem)
        // Playback covers only the span from startUs to endUs of the source video.
        val range = ClippingMediaSource(mediaSource, startUs, endUs)

        player.setMediaSource(range)
        player.prepare()
        player.playWhenReady = true
        player.repeatMode = if (loop) {
            com.google.android.exoplayer2.Player.REPEAT_MODE_ONE
        } else {
            com.google.android.exoplayer2.Player.REPEAT_MODE_OFF
        }
        // The listener is removed when this effect is cancelled, whether its keys change or the
        // player leaves composition, so restarts never leave extra listeners attached.
        player.addListener(listener)
        try {
            awaitCancellation()
        } finally {
            player.removeListener(listener)
        }
    }

    // The view only shows the shared player and hides the playback controls.
    AndroidView(
        factory = {
            StyledPlayerView(context).apply {
                this.player = player
                this.useController = false
            }
        },
        modifier = modifier
    )

    // The player is released only when Player leaves composition; after that it must not be used
    // again.
    DisposableEffect(Unit) {
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
}
